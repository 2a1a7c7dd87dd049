/*
 * Calls callPaginate only when StringUtils2.isEmpty judges the template's edit_cont empty; a null
 * template hands null to that check.
 */
package com.ralveza.handwriting.module.home

import com.ralveza.handwriting.utils.StringUtils2

internal fun CheckEditContentCoroutine(fragment: HandWritePreviewFragment) {
    val value = fragment.viewModel.templateInfo.value
    if (StringUtils2.isEmpty(value?.edit_cont)) {
        fragment.callPaginate()
    }
}
