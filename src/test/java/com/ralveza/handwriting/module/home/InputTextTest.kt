/*
 * Robolectric tests for InputTextFragment: the 10000-character limit and its counter, paste and
 * clear, picking a template essay, confirming, and the signed-out AI writing button. Pages are
 * built with Screens.page, and buttons are found by their visible label through Screens.click.
 * Started activities and results are read from Robolectric shadows and passed between pages by
 * hand.
 */
package com.ralveza.handwriting.module.home

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import androidx.core.os.bundleOf
import com.ralveza.handwriting.R
import com.ralveza.handwriting.Screens.await
import com.ralveza.handwriting.Screens.click
import com.ralveza.handwriting.Screens.idle
import com.ralveza.handwriting.Screens.page
import com.ralveza.handwriting.Screens.server
import com.ralveza.handwriting.data.bean.ModelTypeBean
import com.ralveza.handwriting.module.dialog.TwoBtnDialog
import com.welsalia.base.arch.FragmentContainerActivity
import com.welsalia.common.module.wechatlogin.WeChatLoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class InputTextTest {

    /**
     * Sets the text and then idles the main looper, so the text watcher and the view model
     * observers have run before anything is asserted.
     */
    private fun InputTextFragment.type(text: String) {
        getBinding().editContent.setText(text)
        idle()
    }

    @Test
    fun typingCountsAndCutsBackPastTheLimit() {
        val input = page(InputTextFragment::class.java)
        input.type("你好")
        assertEquals("2/10000", input.getBinding().tvTextSize.text.toString())
        assertEquals("你好", input.getViewModel().textContent.value)
        // Fills the field to exactly 10000 characters and then inserts "xy" at the end, which
        // makes 10002. The fragment must cut this back to 10000, show "10000/10000" and toast the
        // limit.
        input.type("a".repeat(10000))
        input.getBinding().editContent.run { setSelection(10000); text.insert(10000, "xy") }
        idle()
        assertEquals(10000, input.getViewModel().textContent.value!!.length)
        assertEquals("10000/10000", input.getBinding().tvTextSize.text.toString())
        assertEquals("最多只能输入10000个汉字~", ShadowToast.getTextOfLatestToast())
        // Writing 10003 characters straight into the view model must also be trimmed to the first
        // 10000, so the limit is enforced from the model side too.
        input.getViewModel().textContent.value = "b".repeat(10003)
        idle()
        assertEquals("b".repeat(10000), input.getViewModel().textContent.value)
    }

    @Test
    fun pasteAppendsTheClipboardAndClearAsksFirst() {
        val input = page(InputTextFragment::class.java)
        val root = input.requireView()
        // With an empty clipboard, paste only shows a toast.
        click(root, "粘贴")
        assertEquals("请先复制内容至剪切板~", ShadowToast.getTextOfLatestToast())
        input.type("你好")
        val clipboard = input.requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("", "世界"))
        // Paste appends to the existing text rather than replacing it: "你好" plus "世界" gives
        // "你好世界".
        click(root, "粘贴")
        assertEquals("你好世界", input.getBinding().editContent.text.toString())

        // Cancel keeps the text and sure clears it. Cancel runs first so the text is still there
        // when sure is tested.
        for ((answer, left) in listOf(R.id.cancel to "你好世界", R.id.sure to "")) {
            click(root, "清空")
            // The clear confirmation dialog is looked up by its class name, which it uses as its
            // fragment tag.
            val dialog = input.childFragmentManager.findFragmentByTag(TwoBtnDialog::class.java.name) as TwoBtnDialog
            dialog.requireView().findViewById<View>(answer)!!.performClick()
            idle()
            assertEquals(left, input.getBinding().editContent.text.toString())
        }
    }

    @Test
    fun aTemplateEssayBecomesTheText() {
        server()
        val input = page(InputTextFragment::class.java)
        click(input.requireView(), "范文模板")
        // The template button starts ContentTemplateFragment for a result; Robolectric does not
        // launch it, so that page is built separately below.
        val request = shadowOf(input.requireActivity()).nextStartedActivityForResult
        assertEquals(ContentTemplateFragment::class.java.name, request.intent.getStringExtra(FragmentContainerActivity.EXTRA_FRAGMENT))

        val templates = page(ContentTemplateFragment::class.java)
        val essay = templates.getBinding().editTemplate
        // Waits for the first essay to load, then taps row 1 and waits for the essay text to
        // change, so second is the essay that belongs to the tapped template.
        val first = await { essay.text.toString().ifEmpty { null } }
        templates.getBinding().recyclerView.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val second = await { essay.text.toString().takeIf { it != first } }
        click(templates.requireView(), "使用")
        val result = shadowOf(templates.requireActivity())
        assertEquals(Activity.RESULT_OK, result.resultCode)

        // Hands the template page's result code and intent back to the input activity, as the real
        // system would when returning a result.
        shadowOf(input.requireActivity()).receiveResult(request.intent, result.resultCode, result.resultIntent)
        idle()
        assertEquals(second, input.getBinding().editContent.text.toString())
        assertNotEquals("", second)
    }

    @Test
    fun confirmWantsTextThenReturnsIt() {
        val input = page(InputTextFragment::class.java)
        // Confirming with no text only shows a toast; after typing, the text is returned under
        // "intent_text_model" and the activity finishes.
        click(input.requireView(), "确定")
        assertEquals("文本输入不能为空~", ShadowToast.getTextOfLatestToast())
        input.type("春眠不觉晓")
        click(input.requireView(), "确定")
        val activity = shadowOf(input.requireActivity())
        assertEquals(Activity.RESULT_OK, activity.resultCode)
        assertEquals("春眠不觉晓", activity.resultIntent.getStringExtra("intent_text_model"))
        assertTrue(input.requireActivity().isFinishing)
    }

    @Test
    fun aiWritingAsksForLoginFirst() {
        val input = page(InputTextFragment::class.java)
        // While signed out, AI writing shows a toast and starts WeChatLoginActivity.
        click(input.requireView(), "AI写作")
        assertEquals("请先登录~", ShadowToast.getTextOfLatestToast())
        assertEquals(WeChatLoginActivity::class.java.name, shadowOf(input.requireActivity()).nextStartedActivity.component!!.className)
    }

    @Test
    fun confirmFromHomeStoresTheTextAndOpensThePreview() {
        // When opened from home with a blank template, confirming sends the typed text on inside
        // the template's edit_cont to the preview, instead of returning a result.
        val extras = bundleOf("intent_home_open_input" to true, "intent_select_template_info" to ModelTypeBean())
        val input = page(InputTextFragment::class.java, extras)
        input.type("白日依山尽")
        click(input.requireView(), "确定")
        val preview = shadowOf(input.requireActivity()).nextStartedActivity
        assertEquals(HandWritePreviewFragment::class.java.name, preview.getStringExtra(FragmentContainerActivity.EXTRA_FRAGMENT))
        val template = preview.getSerializableExtra("intent_select_template_info") as ModelTypeBean
        assertEquals("白日依山尽", template.edit_cont)
        assertTrue(input.requireActivity().isFinishing)
    }
}
