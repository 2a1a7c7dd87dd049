/*
 * Robolectric tests for the list of saved works shown as paper history: deleting one, and opening
 * one from home. Before each test, Screens.server() runs. The save helper stores records, open
 * starts HistoryUploadFragment with a mode extra and waits until its list is filled, and item()
 * returns the view of row 0. Each test must save before it opens, because open only returns once
 * the adapter counts at least one item.
 */
package com.ralveza.handwriting.module.home

import android.os.Bundle
import android.view.View
import com.ralveza.handwriting.R
import com.ralveza.handwriting.Screens
import com.ralveza.handwriting.data.db.FileBeanHelper
import com.ralveza.handwriting.module.dialog.DeletedPhotoDialog
import com.ralveza.handwriting.utils.ModelTypeDataSource
import com.welsalia.base.arch.FragmentContainerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The saved works as paper history: deleting one, and opening one from home. */
@RunWith(RobolectricTestRunner::class)
class HistoryUploadTest {

    @Before
    fun setUp() {
        Screens.server()
    }

    /**
     * Stores the first model type with type 2 and the given text, which is the same type that the
     * delete test later counts through findFileList(2).
     */
    private fun save(text: String) =
        FileBeanHelper().insertFileBean(ModelTypeDataSource.getModelTypes()[0].apply { type = 2; edit_cont = text })

    private fun open(mode: Int): HistoryUploadFragment {
        val page = Screens.page(HistoryUploadFragment::class.java, Bundle().apply { putInt("intent_select_history_model_type", mode) })
        // The list fills after the page is created, so the wait returns only once the adapter
        // reports a positive count.
        Screens.await { page.getBinding().recyclerView.adapter!!.itemCount.takeIf { it > 0 } }
        return page
    }

    private fun HistoryUploadFragment.item() = getBinding().recyclerView.findViewHolderForAdapterPosition(0)!!.itemView

    @Test
    fun aLongPressAsksAndDeletesOnlyOnConfirm() {
        save("一")
        save("二")
        val page = open(1000002)
        // Long-presses row 0 and then clicks the given button in the newest DeletedPhotoDialog;
        // last() is used because each call adds another dialog to the child fragments.
        fun confirm(id: Int) {
            page.item().performLongClick()
            Screens.idle()
            page.childFragmentManager.fragments.filterIsInstance<DeletedPhotoDialog>().last().requireView().findViewById<View>(id)!!.performClick()
            Screens.idle()
        }
        // Closing the dialog must leave both saved works in the database.
        confirm(R.id.close)
        assertEquals(2, FileBeanHelper().findFileList(2).size)
        assertFalse(page.requireActivity().isFinishing) // the long press was not also a tap
        // Confirming with delete_keep removes one record, and the list shrinks from 2 rows to 1.
        confirm(R.id.delete_keep)
        Screens.await { page.getBinding().recyclerView.adapter!!.itemCount.takeIf { it == 1 } }
        assertEquals(1, FileBeanHelper().findFileList(2).size)
    }

    @Test
    fun homeModeOpensTheWorkInThePreview() {
        // An empty text is saved on purpose: the preview below is expected to show the
        // R.string.input_tip text in its place.
        save("")
        val page = open(1000001)
        page.item().performClick()
        val next = shadowOf(page.requireActivity()).nextStartedActivity
        assertEquals(HandWritePreviewFragment::class.java.name, next.getStringExtra(FragmentContainerActivity.EXTRA_FRAGMENT))
        assertTrue(page.requireActivity().isFinishing)
        val preview = Screens.page(HandWritePreviewFragment::class.java, next.extras)
        assertEquals(page.getString(R.string.input_tip), preview.getViewModel().templateInfo.value!!.edit_cont)
        assertEquals(1, preview.getBinding().viewPager.adapter!!.count)
    }
}
