/*
 * Runs one pass through TextInputFragment: it starts from the text passed as an extra, then types,
 * pastes, clears, tries to save empty, and finally saves and returns the text.
 */
package com.ralveza.handwriting.module.home

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.core.os.bundleOf
import com.ralveza.handwriting.Screens.click
import com.ralveza.handwriting.Screens.idle
import com.ralveza.handwriting.Screens.page
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class TextInputTest {

    @Test
    fun typePasteClearAndSubmit() {
        val input = page(TextInputFragment::class.java, bundleOf("intent_input_text" to "床前"))
        val edit = input.getBinding().editHandwriteCont
        assertEquals("床前", edit.text.toString())
        edit.append("明月光")
        idle()
        // "床前" plus "明月光" makes 5 characters. This counter puts spaces around the slash, unlike
        // the one in InputTextFragment.
        assertEquals("5 / 10000", input.getBinding().tvTextSize.text.toString())
        val clipboard = input.requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("", "，疑是地上霜"))
        click(input.requireView(), "粘贴")
        assertEquals("床前明月光，疑是地上霜", edit.text.toString())
        // Clearing here takes effect at once, with no confirmation dialog, and empties the view
        // model's text.
        click(input.requireView(), "清空")
        assertEquals("", input.getViewModel().text.value)
        click(input.requireView(), "保存")
        assertEquals("请输入文本内容~", ShadowToast.getTextOfLatestToast())

        // After the rejected empty save, new text is saved and returned under the same
        // "intent_input_text" key that supplied the starting text.
        edit.setText("举头望明月")
        click(input.requireView(), "保存")
        val activity = shadowOf(input.requireActivity())
        assertEquals(Activity.RESULT_OK, activity.resultCode)
        assertEquals("举头望明月", activity.resultIntent.getStringExtra("intent_input_text"))
    }
}
