/*
 * Replaces the download dialog with a non-cancelable generating progress dialog, timeout 60,
 * stored on the fragment so DismissDialogCoroutine or RefreshPagerCoroutine can dismiss it later.
 */
package com.ralveza.handwriting.module.home

import com.ralveza.handwriting.module.dialog.DownLoadDialog
import com.ralveza.handwriting.module.dialog.ProgressDialog

internal fun ShowGeneratingProgressCoroutine(
    downLoadDialog: DownLoadDialog,
    fragment: HandWritePreviewFragment,
) {
    downLoadDialog.dismiss()
    fragment.progressDialog = ProgressDialog.newInstance(
        "生成中，请稍等..."
    )
    fragment.progressDialog?.setTimeout(60)?.setCancelable(false)
        ?.show(fragment.childFragmentManager)
}
