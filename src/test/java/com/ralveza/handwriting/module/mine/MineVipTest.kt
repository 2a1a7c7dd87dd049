/*
 * Robolectric tests for the mine tab and the VIP pages against a stub server: logging in from the
 * mine tab, the rows on the home tab, the version line, choosing a good and paying, and the
 * countdown offer shown on leaving the VIP page. Before each test the server starts and the shared
 * AhzyLib.mUpdateInfo is cleared; afterwards the server stops and api.host is restored. Login
 * screens are not launched by Robolectric, so openedLogin builds them from the captured intent,
 * and their results are handed back by hand.
 */
package com.ralveza.handwriting.module.mine

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.ralveza.handwriting.R
import com.ralveza.handwriting.Screens.await
import com.ralveza.handwriting.Screens.idle
import com.ralveza.handwriting.Screens.login
import com.ralveza.handwriting.Screens.page
import com.ralveza.handwriting.Screens.server
import com.ralveza.handwriting.Screens.weChatAnswers
import com.ralveza.handwriting.Screens.withText
import com.ralveza.handwriting.module.dialog.MemberCountdownDialog
import com.ralveza.handwriting.module.home.HomeTabActivity
import com.welsalia.base.arch.FragmentContainerActivity
import com.welsalia.common.AHZYApplication
import com.welsalia.common.AhzyLib
import com.welsalia.common.data.bean.PayChannel
import com.welsalia.common.module.mine.feedback.FeedbackFragment
import com.welsalia.common.module.wechatlogin.WeChatLoginActivity
import com.welsalia.common.util.SwitchUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class MineVipTest {
    private lateinit var server: StubServer
    private val host = System.getProperty("api.host")
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        server = server()
        // Cleared before each test because it is shared state on AhzyLib and would otherwise carry
        // over from an earlier test.
        AhzyLib.mUpdateInfo = null
    }

    @After
    fun stop() {
        server.stop()
        System.setProperty("api.host", host)
    }

    @Test
    fun loginFromTheMineTabShowsTheUserAndCancelShowsTheToast() {
        val mine = page(MineFragment::class.java)
        val root = mine.requireView()
        assertEquals("点击登录", root.text(R.id.tv_show_name))
        root.requireViewById<View>(R.id.layout_member_info).performClick()
        val cancelled = openedLogin(mine.requireActivity())
        // Backing out of the login screen and passing its result code back with no data must make
        // the mine page toast "登录取消".
        cancelled.onBackPressed()
        shadowOf(mine.requireActivity()).receiveResult(cancelled.intent, shadowOf(cancelled).resultCode, null)
        idle()
        assertEquals("登录取消", ShadowToast.getTextOfLatestToast())

        root.requireViewById<View>(R.id.layout_member_info).performClick()
        val login = openedLogin(mine.requireActivity())
        // Presses the android.R.id.button1 view on the login screen; the stubbed WeChat answers
        // then complete the login, and the activity finishes with RESULT_OK.
        login.requireViewById<View>(android.R.id.button1).performClick()
        weChatAnswers()
        await { login.isFinishing.takeIf { it } }
        assertEquals(Activity.RESULT_OK, shadowOf(login).resultCode)
        // onResume is called by hand so the mine page reloads the user that has just logged in.
        mine.onResume()
        idle()
        assertEquals("本地测试用户", root.text(R.id.tv_show_name))
        assertEquals(View.GONE, root.requireViewById<View>(R.id.tv_show_expire_time).visibility)
        // The remaining AI writing count arrives later than the name, so it is awaited instead of
        // asserted at once.
        await { root.text(R.id.tv_count).takeIf { it == "AI写作剩余次数：3" } }
    }

    @Test
    fun homeTabsMineRowsOpenAccountManagementWhenSignedInAndTheFeedbackPage() {
        val home = Robolectric.buildActivity(HomeTabActivity::class.java).setup().get()
        home.requireViewById<View>(R.id.tab2).performClick()
        // The login happens after the switch to the mine tab and before the account row is
        // clicked; the row still opens account management, so the check is made at click time.
        login()
        home.requireViewById<View>(R.id.layout_account).performClick()
        assertEquals(AccountManageFragment::class.java.name, shadowOf(home).nextStartedActivity.getStringExtra(FragmentContainerActivity.EXTRA_FRAGMENT))
        home.requireViewById<View>(R.id.layout_feedback).performClick()
        assertEquals(FeedbackFragment::class.java.name, shadowOf(home).nextStartedActivity.getStringExtra(FragmentContainerActivity.EXTRA_FRAGMENT))
    }

    @Test
    fun versionLineReportsTheNewerVersion() {
        val root = page(MineFragment::class.java).requireView()
        await { root.text(R.id.tv_version_info).takeIf { it == "有新版本可用" } }
    }

    @Test
    fun vipPageListsGoodsSelectsAndPaysUnpaidUntilTheAccountIsPaid() {
        login()
        val vip = page(VipFragment::class.java)
        val root = vip.requireView()
        await { vip.mViewModel.goodInfoList.value }
        idle()
        listOf("月度会员", "年度会员", "永久会员").forEach { root.withText(it) }
        // The "¥38" price is looked up inside the row that holds the annual label, which ties the
        // price to that good.
        assertEquals("¥38", root.withText("年度会员").parentOf().withText("¥38").let { (it as TextView).text })
        // Annual is selected by default. Tapping monthly must move the selection so that only the
        // first of the three goods has select set.
        assertEquals("年度会员", vip.mViewModel.selectedGood.value?.goodInfo?.name)
        (root.withText("月度会员").parent as View).performClick()
        assertEquals("月度会员", vip.mViewModel.selectedGood.value?.goodInfo?.name)
        assertEquals(listOf(true, false, false), vip.mViewModel.goodInfoList.value!!.map { it.select.get() })
        assertEquals(View.GONE, (root.withText("支付宝支付").parent as View).visibility)
        // The channel is set to null first, so the assertion shows that the click on the WeChat
        // row is what sets WEPAY.
        vip.mViewModel.payChannel.value = null
        (root.withText("微信支付").parent as View).performClick()
        assertEquals(PayChannel.WEPAY, vip.mViewModel.payChannel.value)

        root.withText("立即开通").performClick()
        weChatAnswers()
        await { ShadowToast.getTextOfLatestToast()?.takeIf { it == "支付未完成" } }
        assertFalse(AhzyLib.userIsVip(app))

        // Once the server reports VIP, the tv_complate button checks again and the account becomes
        // VIP.
        server.setVip(true)
        root.requireViewById<View>(R.id.tv_complate).performClick()
        await { AhzyLib.userIsVip(app).takeIf { it } }

        root.withText("会员服务政策").performClick()
        val policy = shadowOf(vip.requireActivity()).nextStartedActivity
        // The policy link is built on the stub server's URL, so it points at the same host as the
        // API.
        assertEquals(server.url() + "/#/news/members_agreement/huawei/373", policy.getStringExtra("url"))
    }

    @Test
    fun leavingTheVipPageShowsTheCountdownOfferWhoseBuyAsksASignedOutUserToLogIn() {
        // The switches are loaded and awaited before the page opens; the countdown dialog is then
        // expected when the page is left.
        SwitchUtil.load(app as AHZYApplication)
        await { SwitchUtil.isReady().takeIf { it } }
        val vip = page(VipFragment::class.java)
        vip.requireActivity().onBackPressed()
        val dialog = await { vip.childFragmentManager.findFragmentByTag(MemberCountdownDialog::class.java.name) as DialogFragment? }
        idle()
        val view = dialog.requireView()
        assertEquals("58.0", view.text(R.id.secondary_price))
        assertTrue(view.text(R.id.countdown).isNotEmpty())
        view.requireViewById<View>(R.id.tv_buy).performClick()
        // The buy button is pressed while signed out, so it must start the WeChat login for a
        // result.
        openedLogin(vip.requireActivity())
    }

    /**
     * Asserts that the next activity started for a result is WeChatLoginActivity, then builds and
     * sets up that activity from the same intent so the test can drive it.
     */
    private fun openedLogin(from: Activity): Activity {
        val intent = shadowOf(from).nextStartedActivityForResult
        assertEquals(WeChatLoginActivity::class.java.name, intent.intent.component!!.className)
        return Robolectric.buildActivity(WeChatLoginActivity::class.java, intent.intent).setup().get()
    }

    /**
     * Reads the text of a required TextView child as a String.
     */
    private fun View.text(id: Int) = requireViewById<TextView>(id).text.toString()
    private fun View.parentOf() = parent as View
}
