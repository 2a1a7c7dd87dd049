/*
 * Robolectric tests that start SearchActivity, MineActivity and AdjustFontDialog directly and
 * check what they do. An empty search gives a toast, and the mine rows copy the contact address
 * and open the privacy and feedback pages. The font dialog's tabs edit a ModelTypeBean that is
 * posted over EventBus. Listener records each BaseEvent posted while it is registered, and the
 * dialog tests check the event types and the last event's bean. api.host is restored after each
 * test.
 */
package com.ralveza.handwriting.activity

import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSON
import com.google.android.material.tabs.TabLayout
import com.ralveza.handwriting.R
import com.ralveza.handwriting.Screens
import com.ralveza.handwriting.Screens.idle
import com.ralveza.handwriting.data.bean.ModelTypeBean
import com.ralveza.handwriting.dialog.AdjustFontDialog
import com.welsalia.base.arch.FragmentContainerActivity
import com.welsalia.common.eventbus.BaseEvent
import com.welsalia.common.eventbus.EventBusUtils
import com.welsalia.common.module.mine.feedback.FeedbackFragment
import com.welsalia.common.module.web.WebPageFragment
import com.welsalia.common.util.ChannelUtil
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The older version's screens nothing reaches, started directly. */
@RunWith(RobolectricTestRunner::class)
class OldScreensTest {
    /**
     * Read at instance creation, before a test starts a server, so the host in place beforehand
     * can be restored.
     */
    private val host = System.getProperty("api.host")

    @After
    fun restoreHost() {
        System.setProperty("api.host", host)
    }


    private fun <T : View> View.find(id: Int): T = findViewById<T>(id)!!
    /**
     * Drains the main looper after the click so its posted work runs before the next check.
     */
    private fun View.click(id: Int) = find<View>(id).performClick().also { idle() }

    @Test
    fun searchWithEmptyInputToasts() {
        val search = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        search.window.decorView.click(R.id.tv_search)
        assertEquals("搜索内容不能为空!~", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun mineActivityRowsOpenTheirPages() {
        val mine = Robolectric.buildActivity(MineActivity::class.java).setup().get()
        val root = mine.window.decorView
        assertEquals("V1.0", root.find<TextView>(R.id.tv_version_name).text)
        // This row copies the support address to the clipboard rather than starting a page.
        root.click(R.id.layout_constact)
        val clipboard = mine.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("support@contact.example", clipboard.primaryClip!!.getItemAt(0).text)
        root.click(R.id.layout_privacy_policy)
        // The privacy row starts FragmentContainerActivity hosting WebPageFragment with the
        // channel's privacy URL.
        val page = shadowOf(mine).nextStartedActivity
        assertEquals(WebPageFragment::class.java.name, page.getStringExtra(FragmentContainerActivity.EXTRA_FRAGMENT))
        assertEquals(ChannelUtil.getPrivacyUrl(mine), page.getStringExtra(WebPageFragment.KEY_URL))
        root.click(R.id.layout_feedback)
        assertEquals(FeedbackFragment::class.java.name, shadowOf(mine).nextStartedActivity.getStringExtra(FragmentContainerActivity.EXTRA_FRAGMENT))
    }

    /**
     * Subscribes to BaseEvent with any payload; the tests register it before opening the dialog
     * and unregister it before asserting.
     */
    class Listener {
        val events = mutableListOf<BaseEvent<*>>()

        @Subscribe
        fun on(event: BaseEvent<*>) {
            events += event
        }
    }

    @Test
    fun adjustFontTabsChangeTheBeanAndPostIt() {
        val server = Screens.server()
        val listener = Listener().also(EventBusUtils::register)
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The dialog receives the bean as a JSON string, so a default ModelTypeBean starts it with
        // every value at its default.
        AdjustFontDialog.buildDialog(JSON.toJSONString(ModelTypeBean())).showDialog(host.supportFragmentManager)
        idle()
        val root = ShadowDialog.getLatestDialog().window!!.decorView
        // Clicks the option row id to show its popup, then clicks the item at position in that
        // popup's list; latestPopupWindow is the popup that click showed.
        fun pick(id: Int, position: Int) {
            root.click(id)
            val list = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.find<RecyclerView>(R.id.recycleView)
            list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
            idle()
        }
        root.click(R.id.tv_show_font_type)
        // Waits until the first click has shown a popup; pick then clicks the row again and
        // chooses item 1.
        Screens.await { shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow }
        pick(R.id.tv_show_font_type, 1)
        root.find<TabLayout>(R.id.tab_layout).getTabAt(1)!!.select()
        idle()
        // Position 9 in the left-margin list gives paddingLeft 10, as asserted below.
        pick(R.id.tv_margin_left, 9)
        root.find<TabLayout>(R.id.tab_layout).getTabAt(2)!!.select()
        idle()
        pick(R.id.tv_left_align, 1)
        root.click(R.id.tv_complate)
        // Unregistered before the assertions so nothing posted later reaches this listener.
        EventBusUtils.unregister(listener)
        server.stop()

        // One 1001 event for each of the three picks, then one 1002 from tv_complate carrying the
        // final bean.
        assertEquals(listOf(1001, 1001, 1001, 1002), listener.events.map { it.type })
        val bean = listener.events.last().data as ModelTypeBean
        // The chosen font's path is built on the server's URL, so it changes with each server
        // start.
        assertEquals(server.url() + "/fonts/font_type_05.ttf", bean.textFamilyVal)
        assertEquals(10, bean.paddingLeft)
        assertEquals(1, bean.align_left)
    }

    @Test
    fun adjustFontTabsStillEditTheBeanAfterTheScreenIsRecreated() {
        val listener = Listener().also(EventBusUtils::register)
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        AdjustFontDialog.buildDialog(JSON.toJSONString(ModelTypeBean())).showDialog(host.get().supportFragmentManager)
        idle()
        // every tab has been shown, so each one comes back with the screen
        ShadowDialog.getLatestDialog().window!!.decorView.find<TabLayout>(R.id.tab_layout).getTabAt(2)!!.select()
        idle()
        // Recreating the host activity rebuilds the dialog; root is read again afterwards from the
        // latest dialog.
        host.recreate()
        idle()
        val root = ShadowDialog.getLatestDialog().window!!.decorView
        fun pick(tab: Int, id: Int, position: Int) {
            root.find<TabLayout>(R.id.tab_layout).getTabAt(tab)!!.select()
            idle()
            root.click(id)
            val list = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.find<RecyclerView>(R.id.recycleView)
            list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
            idle()
        }
        // Position 1 of the right-align list sets align_right to 1.
        pick(2, R.id.tv_right_align, 1)
        // Position 1 of the top-margin list sets paddingTop to 1.
        pick(1, R.id.tv_margin_top, 1)
        // Picked after the top margin so the spacing list is the one built for paddingTop 1;
        // position 2 gives the 19 asserted below.
        pick(0, R.id.tv_text_row_spacing, 2)
        root.click(R.id.tv_complate)
        EventBusUtils.unregister(listener)

        val bean = listener.events.last().data as ModelTypeBean
        // Three picks each post 1001, and tv_complate posts the final 1002.
        assertEquals(listOf(1001, 1001, 1001, 1002), listener.events.map { it.type })
        // the row spacings offered follow the new top margin: 21 down to 0
        assertEquals(19, bean.lineSpacing.toInt())
        assertEquals(1, bean.paddingTop)
        assertEquals(1, bean.align_right)
    }
}
