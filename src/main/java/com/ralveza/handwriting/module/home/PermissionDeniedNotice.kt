/*
 * Shows the permission-denied toast; behaves the same as PermissionDeniedAction and
 * PermissionDeniedMessage.
 */
package com.ralveza.handwriting.module.home

import toast.ToastUtil

class PermissionDeniedNotice(private val fragment: HandWritePreviewFragment) : () -> Unit {
    override fun invoke() {
        ToastUtil.show(fragment, "操作失败，需要同意权限才能进行功能操作~")
    }
}
