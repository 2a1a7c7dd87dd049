/*
 * Robolectric tests for MineFragment and MemberDetailActivity against a StubServer. They check
 * that the mine tab's rows open the update dialog, the login activity, the user page and the
 * member page. They also check that delayed update and user-info answers arriving after the tab is
 * destroyed cause no crash. Finally, the member page lists three goods, and an unfinished WeChat
 * payment leaves the user without VIP. After each test, api.host, AhzyLib.mUpdateInfo and the
 * thread's uncaught-exception handler are reset.
 */
package com.ralveza.handwriting.activity

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ralveza.handwriting.R
import com.ralveza.handwriting.Screens
import com.ralveza.handwriting.Screens.idle
import com.ralveza.handwriting.Screens.withText
import com.ralveza.handwriting.fragment.MineFragment
import com.welsalia.base.arch.FragmentContainerActivity
import com.welsalia.common.AhzyLib
import com.welsalia.common.module.web.WebPageFragment
import com.welsalia.common.module.wechatlogin.WeChatLoginActivity
import com.welsalia.common.net.MainApi
import com.welsalia.common.util.ChannelUtil
import kotlinx.coroutines.CompletableDeferred
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The older version's mine tab and member page, started directly. */
@RunWith(RobolectricTestRunner::class)
class OldMineTest {
    /**
     * Read when the test instance is created, before any test calls Screens.server, so restoreHost
     * can put the previous host back.
     */
    private val host = System.getProperty("api.host")

    @After
    fun restoreHost() {
        AhzyLib.mUpdateInfo = null
        System.setProperty("api.host", host)
        // Removes the collecting handler installed by the dropped-answers test so later tests are
        // not affected by it.
        Thread.currentThread().uncaughtExceptionHandler = null
    }


    /**
     * A missing id fails here with a NullPointerException rather than at a later, less clear step.
     */
    private fun <T : View> View.find(id: Int): T = findViewById<T>(id)!!
    /**
     * Each click drains the main looper afterwards so work posted by the click runs before the
     * next check.
     */
    private fun View.click(id: Int) = find<View>(id).performClick().also { idle() }

    @Test
    fun mineTabRowsOpenTheirPages() {
        val server = Screens.server()
        // Cleared so no update info left by an earlier test is present when the page starts.
        AhzyLib.mUpdateInfo = null
        val mine = Screens.page(MineFragment::class.java)
        val root = mine.requireView()
        // Each call consumes the next recorded start, so calls must follow their clicks one to one
        // and in order.
        fun opened() = shadowOf(mine.requireActivity()).nextStartedActivity
        // The version row changes only after the update answer arrives on another thread, so it is
        // polled.
        Screens.await { root.find<TextView>(R.id.tv_version_name).text.takeIf { it == "有新版本" } }
        root.click(R.id.layout_version)
        // runCatching turns withText's AssertionError into null, so await keeps polling until a
        // dialog showing that text exists.
        Screens.await { ShadowDialog.getLatestDialog()?.window?.decorView?.let { runCatching { it.withText("发现新版本 1.1.0") }.getOrNull() } }
        root.click(R.id.layout_login)
        assertEquals(WeChatLoginActivity::class.java.name, opened().component!!.className)
        root.click(R.id.layout_user)
        assertEquals(ChannelUtil.getUserUrl(mine.requireContext()), opened().getStringExtra(WebPageFragment.KEY_URL))
        // The member-info row is clicked only after signing in, since it opens
        // MemberDetailActivity for a signed-in user here.
        Screens.login()
        root.click(R.id.layout_member_info)
        assertEquals(MemberDetailActivity::class.java.name, opened().component!!.className)
        server.stop()
    }

    @Test
    fun answersComingAfterTheTabIsClosedAreDropped() {
        val server = Screens.server()
        Screens.login()
        AhzyLib.mUpdateInfo = null
        // The real MainApi is kept so the override below can delegate every call to it.
        val api = get<MainApi>(MainApi::class.java)
        val closed = CompletableDeferred<Unit>()
        // Replaces MainApi with a delegate whose update and user-info calls suspend until closed
        // completes, so both answers arrive only after the activity is destroyed.
        loadKoinModules(module(override = true) {
            single<MainApi> {
                object : MainApi by api {
                    override suspend fun queryUpdateInfo(appId: String, channel: String) = closed.await().let { api.queryUpdateInfo(appId, channel) }
                    override suspend fun getUserInfo() = closed.await().let { api.getUserInfo() }
                }
            }
        })
        val crashes = ArrayList<Throwable>()
        // Exceptions thrown on this thread are collected instead of failing the run, so the test
        // can assert that none happened.
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> crashes.add(e) }
        val intent = Intent(RuntimeEnvironment.getApplication(), FragmentContainerActivity::class.java)
            .putExtra(FragmentContainerActivity.EXTRA_FRAGMENT, MineFragment::class.java.name)
        // The page is created, shown and fully torn down before the held calls are released.
        Robolectric.buildActivity(FragmentContainerActivity::class.java, intent).setup().pause().stop().destroy()
        closed.complete(Unit)
        // mUpdateInfo turning non-null shows that the delayed update answer has arrived and been
        // handled.
        Screens.await { AhzyLib.mUpdateInfo }
        // The extra wait and idle give the user-info answer, and anything it posts to the main
        // thread, time to run.
        Thread.sleep(200)
        idle()
        assertEquals(listOf<Throwable>(), crashes)
        server.stop()
    }

    @Test
    fun memberDetailListsGoodsAndPayAnswersUnpaid() {
        val server = Screens.server()
        Screens.login()
        val member = Robolectric.buildActivity(MemberDetailActivity::class.java).setup().get()
        val root = member.window.decorView
        // Goods come from the server on another thread, so the list is polled until it has items.
        Screens.await { root.find<RecyclerView>(R.id.recyclerView).adapter!!.itemCount.takeIf { it > 0 } }
        assertEquals(3, root.find<RecyclerView>(R.id.recyclerView).adapter!!.itemCount)
        assertEquals("38.0", root.find<TextView>(R.id.tv_pay_money).text)
        root.click(R.id.tv_sure_money)
        Screens.weChatAnswers()
        // The toast is awaited by its prefix, so earlier toasts with other text do not end the
        // wait.
        assertEquals("errorMsg:支付未完成", Screens.await { ShadowToast.getTextOfLatestToast()?.takeIf { it.startsWith("errorMsg") } })
        assertFalse(AhzyLib.userIsVip(member))
        server.stop()
    }
}
