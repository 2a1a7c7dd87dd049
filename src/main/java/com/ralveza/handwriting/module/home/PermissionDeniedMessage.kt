/*
 * Shows the same permission-denied toast as PermissionDeniedAction, through the given fragment.
 */
package com.ralveza.handwriting.module.home

import toast.ToastUtil

class PermissionDeniedMessage(private val fragment: HandWritePreviewFragment) : () -> Unit {
    override fun invoke() {
        ToastUtil.show(fragment, "操作失败，需要同意权限才能进行功能操作~")
    }
}
