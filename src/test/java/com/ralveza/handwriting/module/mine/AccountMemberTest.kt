/*
 * Robolectric tests for account management and the member detail page, run against a stub server
 * with a signed-in user. Before each test the stub server starts and a login happens; after each
 * test the server stops and the api.host property is set back to the value read when the test
 * object was built. Goods load asynchronously, so tests wait on view model slots before they tap
 * rows found by label.
 */
package com.ralveza.handwriting.module.mine

import android.view.View
import androidx.fragment.app.DialogFragment
import com.ralveza.handwriting.R
import com.ralveza.handwriting.Screens.await
import com.ralveza.handwriting.Screens.login
import com.ralveza.handwriting.Screens.page
import com.ralveza.handwriting.Screens.server
import com.ralveza.handwriting.Screens.weChatAnswers
import com.ralveza.handwriting.Screens.withText
import com.ralveza.handwriting.module.dialog.TwoBtnDialog
import com.welsalia.common.AhzyLib
import com.welsalia.common.module.web.WebPageFragment
import com.welsalia.common.net.MainApi
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class AccountMemberTest {
    private lateinit var server: StubServer
    /**
     * Read when the test object is constructed, before start() runs, so stop() can put back the
     * host that was set before the stub server started.
     */
    private val host = System.getProperty("api.host")
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        server = server()
        login()
    }

    @After
    fun stop() {
        server.stop()
        System.setProperty("api.host", host)
    }

    @Test
    fun logoutAfterTheConfirmClearsTheUser() {
        val account = page(AccountManageFragment::class.java)
        account.requireView().withText("退出登录").performClick()
        // Logout asks first. The dialog and then its view are each awaited, because neither exists
        // at the moment of the click.
        val dialog = await { account.childFragmentManager.fragments.firstOrNull { it is TwoBtnDialog } as DialogFragment? }
        await { dialog.view }.requireViewById<View>(R.id.sure).performClick()
        await { ShadowToast.getTextOfLatestToast()?.takeIf { it == "已退出当前账号" } }
        assertNull(AhzyLib.getUserInfo(app))
        assertTrue(account.requireActivity().isFinishing)
    }

    @Test
    fun memberDetailPaysUnpaidAndOpensThePolicy() {
        val member = page(MemberDetailFragment::class.java)
        val root = member.requireView()
        // Waits until the third good has loaded and the permanent membership row is shown, so that
        // all the rows are in place before one is tapped.
        await { member.viewModel.thirdGood.value }
        await { root.withText("永久会员").takeIf { it.isShown } }
        (root.withText("年度会员").parent as View).performClick()
        assertTrue(member.viewModel.secondGood.value!!.select.get())
        (root.withText("微信支付").parent as View).performClick()
        root.withText("立即开通").performClick()
        // The payment goes through the stubbed WeChat answers; the test then expects the failure
        // toast and a user who is still not VIP.
        weChatAnswers()
        await { ShadowToast.getTextOfLatestToast()?.takeIf { it == "购买失败，请稍后再试" } }
        assertFalse(AhzyLib.userIsVip(app))
        root.withText("会员服务政策").performClick()
        val policy = shadowOf(member.requireActivity()).nextStartedActivity
        assertEquals(WebPageFragment::class.java.name, policy.getStringExtra("container_fragment_class"))
    }

    @Test
    fun memberDetailWithTwoGoodsSelectsTheTappedOne() {
        val api = get<MainApi>(MainApi::class.java)
        // Replaces MainApi in Koin with a delegate that returns only the first 2 goods, while
        // every other call goes to the original API.
        loadKoinModules(module(override = true) {
            single<MainApi> { object : MainApi by api { override suspend fun getGoodListWithOutToken(goodGroupId: String) = api.getGoodListWithOutToken(goodGroupId).take(2) } }
        })
        val member = page(MemberDetailFragment::class.java)
        val root = member.requireView()
        // Waits for both good slots to be filled, then checks that tapping the annual row selects
        // only that good.
        val goods = listOf(member.viewModel.firstGood, member.viewModel.secondGood).map { slot -> await { slot.value } }
        (root.withText("年度会员").parent as View).performClick()
        assertEquals(listOf("年度会员"), goods.filter { it.select.get() }.map { it.goodInfo.name })
    }
}
