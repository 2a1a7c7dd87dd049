/*
 * Drives the app's start-up in Robolectric and follows each activity it starts. A stub HTTP server
 * starts once for the class, and its URL is set as the api.host system property. Before each test,
 * the database manager is reset and the test waits for SwitchUtil. The helpers chain together:
 * launch builds the splash from the launcher intent, checks that it finished and passes it to
 * started, which builds and sets up whatever the splash started. home insists that the result is
 * the tab activity, and visibleTab reads the tag of the one visible fragment. The tests cover the
 * guide, the old splash entry, tab switching and the home list.
 */
package com.ralveza.handwriting.module

import android.app.Activity
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.ralveza.handwriting.R
import com.ralveza.handwriting.common.GuideHelper
import com.ralveza.handwriting.data.bean.ModelTypeBean
import com.ralveza.handwriting.data.db.DbUtils
import com.ralveza.handwriting.data.db.FileBeanHelper
import com.ralveza.handwriting.data.constant.Constants
import com.ralveza.handwriting.data.constant.IntentConstants
import com.ralveza.handwriting.databinding.ItemHomeModelBinding
import com.ralveza.handwriting.module.home.HistoryUploadFragment
import com.ralveza.handwriting.module.home.HomeTabActivity
import com.ralveza.handwriting.module.home.InputTextFragment
import com.ralveza.handwriting.module.mine.VipFragment
import com.welsalia.base.arch.FragmentContainerActivity
import com.welsalia.common.module.wechatlogin.WeChatLoginActivity
import com.welsalia.base.arch.list.adapter.BaseViewHolder
import com.ralveza.handwriting.module.splash.SplashActivity
import com.ralveza.handwriting.utils.ModelTypeDataSource
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import com.welsalia.common.util.SwitchUtil
import org.junit.AfterClass
import org.junit.BeforeClass
import stubserver.StubServer
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartTest {

    companion object {
        /**
         * Assigned in startServer before any test and stopped after all of them; being lateinit,
         * reading it before assignment throws.
         */
        private lateinit var server: StubServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = StubServer.start()
            // Set only after start, so the property carries the running server's URL.
            System.setProperty("api.host", server.url())
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.stop()
    }

    @Before
    fun freshDb() {
        // Nulls the manager held by DbUtils so a handle from an earlier test is not carried into
        // this one.
        DbUtils.dbManager = null
        waitFor { SwitchUtil.isReady() }
    }

    /**
     * Runs the tasks queued on the main looper so far, so posted UI work lands before the next
     * check.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Polls up to 300 times. Each round idles the main looper first and sleeps 10 ms after a
     * failed check, so background work gets roughly three seconds plus idle time. It returns at
     * the first true and throws AssertionError once all tries fail.
     */
    private fun waitFor(condition: () -> Boolean) {
        repeat(300) {
            idle()
            if (condition()) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    @Suppress("UNCHECKED_CAST")
    private fun started(from: Activity): Activity {
        // Consumes the next intent the activity started; if there is none, reading its component
        // throws and fails the test.
        val intent = shadowOf(from).nextStartedActivity
        // Resolves the target by the component's class name so any activity can be built; the cast
        // is unchecked, hence the suppression.
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        // Takes the new activity through create, start, resume and visible with the same intent,
        // then idles so its posted start-up work runs.
        return Robolectric.buildActivity(cls, intent).setup().get().also { idle() }
    }

    /**
     * Like started but only returns the intent, for targets that are checked without being built.
     */
    private fun opened(from: Activity) = shadowOf(from).nextStartedActivity

    private fun launch(): Activity {
        val context = RuntimeEnvironment.getApplication()
        // The launcher intent of the app's own package, so the splash receives what a home-screen
        // tap would send.
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get()
        idle()
        // The splash must have finished after one idle; its successor is then the next started
        // activity.
        assertTrue(splash.isFinishing)
        return started(splash)
    }

    /**
     * Fails unless launch lands on the tab activity, which happens only when no guide is shown.
     */
    private fun home(): HomeTabActivity = launch() as? HomeTabActivity ?: throw AssertionError("not home")

    private fun visibleTab(home: HomeTabActivity) =
        home.supportFragmentManager.fragments.single { it.isVisible }.tag

    @Test
    fun firstLaunchGoesThroughTheGuideAndLaterOnesStraightHome() {
        // First launch: the splash hands over to the guide screen rather than home.
        val guide = launch()
        val pager = guide.requireViewById<ViewPager>(R.id.vp_advertise)
        val next = guide.requireViewById<TextView>(R.id.tv_next)
        assertEquals("下一步", next.text)
        // Two clicks move the pager from page 0 to page 2, where the button text changes; idling
        // after each click lets the page change settle.
        repeat(2) { next.performClick(); idle() }
        assertEquals(2, pager.currentItem)
        assertEquals("立即体验", next.text)
        next.performClick()
        assertTrue(guide.isFinishing)
        val home = started(guide) as HomeTabActivity
        assertEquals("homeFragment", visibleTab(home))
        // first open with the "guide_page" switch on: the member page is shown once
        assertEquals(VipFragment::class.java.name, opened(home).getStringExtra(FragmentContainerActivity.EXTRA_FRAGMENT))

        // A second launch in the same test sees the flags left by the first, so it goes straight
        // home and starts nothing else.
        val again = home()
        assertEquals("homeFragment", visibleTab(again))
        assertEquals(null, shadowOf(again).nextStartedActivity)
    }

    @Test
    fun oldSplashStartedDirectlyGoesHome() {
        // The splash class in the older activity package, built directly without a launcher
        // intent.
        val splash = Robolectric.buildActivity(com.ralveza.handwriting.activity.SplashActivity::class.java).setup().get()
        idle()
        assertTrue(splash.isFinishing)
        assertEquals(HomeTabActivity::class.java.name, opened(splash).component!!.className)
    }

    @Test
    fun tabsSwitchToMineAndBackHome() {
        // With the guide flag off, launch goes straight to home.
        GuideHelper.setShowGuide(RuntimeEnvironment.getApplication(), false)
        val home = home()
        home.requireViewById<android.view.View>(R.id.tab2).performClick()
        idle()
        assertEquals("mineFragment", visibleTab(home))
        // Signed out with no count, the name, remaining-count and version rows show these fixed
        // texts.
        assertEquals(listOf("点击登录", "AI写作剩余次数：0", "1.0已是最新版"),
            listOf(R.id.tv_show_name, R.id.tv_count, R.id.tv_version_info).map { home.requireViewById<TextView>(it).text.toString() })
        home.requireViewById<android.view.View>(R.id.layout_member_info).performClick()
        // The member row sends a signed-out user to login.
        assertEquals(WeChatLoginActivity::class.java.name, opened(home).component!!.className)
        home.requireViewById<android.view.View>(R.id.tab1).performClick()
        idle()
        assertEquals("homeFragment", visibleTab(home))
    }

    @Test
    fun homeListShowsBuiltInPapersAndSavedOnes() {
        // A saved paper of type 1 with its own photo, stored next to the built-in ones from
        // ModelTypeDataSource.
        val saved = ModelTypeBean().apply { type = 1; time = "2026-12-03 10:00:00"; photoPath = "/paper.jpg" }
        FileBeanHelper().insertFileBean(saved)
        GuideHelper.setShowGuide(RuntimeEnvironment.getApplication(), false)
        // Both flags are off, so no guide or member page opens and opened(home) below sees only
        // the intents the list clicks start.
        GuideHelper.setFirstOpen(RuntimeEnvironment.getApplication(), false)
        val home = home()
        val list = home.requireViewById<RecyclerView>(R.id.recyclerView)
        val builtIn = ModelTypeDataSource.getModelTypes()
        // The list fills asynchronously and must reach every built-in row plus the one saved row.
        waitFor { list.adapter!!.itemCount == builtIn.size + 1 }
        // Measures and lays out a tall area by hand so the rows get child views to read.
        list.measure(0, 0); list.layout(0, 0, 1080, 4000)
        val shown = (0 until list.childCount).map { (list.getChildViewHolder(list.getChildAt(it)) as BaseViewHolder<*>).binding }
            .map { (it as ItemHomeModelBinding).viewModel!! }
        // Expected order is the first built-in, then the saved paper with thumbId 0, then the
        // rest; built-ins a, b, c give a, 0, b, c.
        assertEquals(listOf(builtIn[0].thumbId, 0) + builtIn.drop(1).map { it.thumbId }, shown.map { it.thumbId })
        assertEquals("/paper.jpg", shown[1].photoPath)

        // Row 1 is the saved paper; tapping it opens the input page with the paper as its
        // template.
        list.getChildAt(1).performClick()
        val input = opened(home)
        assertEquals(InputTextFragment::class.java.name, input.getStringExtra(FragmentContainerActivity.EXTRA_FRAGMENT))
        assertTrue(input.getBooleanExtra(IntentConstants.INTENT_HOME_OPEN_INPUT, false))
        assertEquals("/paper.jpg", (input.getSerializableExtra(IntentConstants.INTENT_SELECT_TEMPLATE_INFO) as ModelTypeBean).photoPath)

        // With the saved row inserted at 1, index builtIn.size is the last row; tapping it opens
        // history upload with the history model type.
        list.getChildAt(builtIn.size).performClick()
        val history = opened(home)
        assertEquals(HistoryUploadFragment::class.java.name, history.getStringExtra(FragmentContainerActivity.EXTRA_FRAGMENT))
        assertEquals(Constants.Home_Select_History_Model_Type, history.getIntExtra(IntentConstants.INTENT_SELECT_HISTORY_MODEL_TYPE, 0))
    }
}
