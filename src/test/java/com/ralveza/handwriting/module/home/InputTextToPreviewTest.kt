package com.ralveza.handwriting.module.home

import androidx.core.os.bundleOf
import com.ralveza.handwriting.Screens.click
import com.ralveza.handwriting.Screens.idle
import com.ralveza.handwriting.Screens.page
import com.ralveza.handwriting.data.bean.ModelTypeBean
import com.welsalia.base.arch.FragmentContainerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Held until HandWritePreviewFragment builds (then joins InputTextTest). */
@RunWith(RobolectricTestRunner::class)
class InputTextToPreviewTest {

    @Test
    fun confirmFromHomeStoresTheTextAndOpensThePreview() {
        val extras = bundleOf("intent_home_open_input" to true, "intent_select_template_info" to ModelTypeBean())
        val input = page(InputTextFragment::class.java, extras)
        input.getBinding().editContent.setText("白日依山尽")
        idle()
        click(input.requireView(), "确定")
        val preview = shadowOf(input.requireActivity()).nextStartedActivity
        assertEquals(HandWritePreviewFragment::class.java.name, preview.getStringExtra(FragmentContainerActivity.EXTRA_FRAGMENT))
        val template = preview.getSerializableExtra("intent_select_template_info") as ModelTypeBean
        assertEquals("白日依山尽", template.edit_cont)
        assertTrue(input.requireActivity().isFinishing)
    }
}
