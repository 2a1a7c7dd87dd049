/*
 * Checks the app's small dialog fragments on a bare FragmentActivity. Option clicks must reach the
 * listener with the tapped view's id, and the two-button dialog's confirm must run onSure and
 * remove the dialog. Listeners are set right after showDialog, and views are looked up only after
 * idle.
 */
package com.ralveza.handwriting.module.dialog

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.ralveza.handwriting.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DialogClicksTest {

    /**
     * JUnit creates a new instance per test, so each test gets its own activity.
     */
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun optionClicksReachTheIdsTheHostsTest() {
        val clicked = mutableListOf<Int>()
        val delete = DeletedPhotoDialog.newInstance()
        delete.setOutCancel(true).setShowBottom(false).showDialog(activity.supportFragmentManager)
        delete.setOnViewClickListener { clicked += it.id }
        val more = FeedBackDialog.newInstance()
        more.setTipsRes(R.string.common_more_tips).showDialog(activity.supportFragmentManager)
        more.setOnViewClickListener { clicked += it.id }
        idle()
        delete.view!!.findViewById<View>(R.id.delete_keep)!!.performClick()
        more.view!!.findViewById<View>(R.id.tv_common_complain)!!.performClick()
        // The ids arrive in click order, one per click.
        assertEquals(listOf(R.id.delete_keep, R.id.tv_common_complain), clicked)
    }

    @Test
    fun confirmRunsTheListenerAndCloses() {
        var answer = ""
        val dialog = TwoBtnDialog.newInstanceWithCancel("温馨提示", "是否保存", "保存", "取消")
        dialog.setMargin(45).setOutCancel(false).showDialog(activity.supportFragmentManager)
        dialog.setButtonListener(object : TwoBtnDialog.ButtonClickListener {
            override fun onSure() { answer = "sure" }
            override fun cancel() { answer = "cancel" }
        })
        idle()
        dialog.view!!.findViewById<View>(R.id.sure)!!.performClick()
        idle()
        assertEquals("sure", answer)
        // The dialog dismissed itself after the confirm.
        assertFalse(dialog.isAdded)
    }
}
