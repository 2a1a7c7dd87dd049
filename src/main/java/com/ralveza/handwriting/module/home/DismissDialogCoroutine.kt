/*
 * Dismisses the fragment's progress dialog if one is set; otherwise does nothing.
 */
package com.ralveza.handwriting.module.home

internal fun DismissDialogCoroutine(fragment: HandWritePreviewFragment) {
    fragment.progressDialog?.dismiss()
}
