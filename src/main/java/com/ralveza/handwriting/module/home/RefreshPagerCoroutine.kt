/*
 * Dismisses the progress dialog, then clears the adapter's watermark flag before notifying, so
 * rebound pages see it off.
 */
package com.ralveza.handwriting.module.home

internal fun RefreshPagerCoroutine(fragment: HandWritePreviewFragment) {
    fragment.progressDialog?.dismiss()
    fragment.pagerAdapter?.isShowWatermark = false
    fragment.pagerAdapter?.notifyDataSetChanged()
}
