/*
 * Saves and finishes with mode 1 when the current user's mStatus is true and 2 otherwise, never a
 * real draw; does nothing without a user.
 */
package com.ralveza.handwriting.module.home

class MemberStatusAction(private val fragment: HandWritePreviewFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.user.value?.let {
            val status = it.mStatus
            fragment.callSaveAndFinish(if (status) 1 else 2, mRealDraw = false)
        }
    }
}
