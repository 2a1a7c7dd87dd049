/*
 * Shows a toast saying the operation failed because the needed permission was not granted.
 */
package com.ralveza.handwriting.module.home

import toast.ToastUtil

class PermissionDeniedAction(private val fragment: HandWritePreviewFragment) : () -> Unit {
    override fun invoke() {
        ToastUtil.show(fragment, "操作失败，需要同意权限才能进行功能操作~")
    }
}
