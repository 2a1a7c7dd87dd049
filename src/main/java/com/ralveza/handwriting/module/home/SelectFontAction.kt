/*
 * Callback bound to one FontTypeModel; invoking it applies that font through the fragment's
 * callApplyFont.
 */
package com.ralveza.handwriting.module.home

import com.ralveza.handwriting.data.bean.FontTypeModel

class SelectFontAction(private val fragment: HandWritePreviewFragment, private val model: FontTypeModel) : () -> Unit {
    override fun invoke() {
        fragment.callApplyFont(model)
    }
}
