/*
 * Callback that runs the fragment's callSelectWay each time it is invoked.
 */
package com.ralveza.handwriting.module.home

class RefreshPreviewAction(private val fragment: HandWritePreviewFragment) : () -> Unit {
    override fun invoke() {
        fragment.callSelectWay()
    }
}
