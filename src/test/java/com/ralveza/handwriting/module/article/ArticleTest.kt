/*
 * Exercises the AI article flow against the stub server. A signed-in user picks a type and enters
 * a summary on the generator page, the create page streams the text, and Next hands the result to
 * the text input page. Each test gets a fresh server and login from Screens in signIn, and stop
 * shuts the server down afterwards. started reads the next activity recorded on the application
 * and idles, so later checks see the work the launch posted. input opens the generator and fills
 * in the type and summary. Other tests cover the login gate, failed and broken streams, the empty
 * summary, the VIP redirect, clearing and feedback.
 */
package com.ralveza.handwriting.module.article

import android.content.Intent
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.ralveza.handwriting.R
import com.ralveza.handwriting.Screens
import com.ralveza.handwriting.data.bean.ArticleEntity
import com.ralveza.handwriting.data.bean.ChatGptReq
import com.ralveza.handwriting.data.bean.ModelTypeBean
import com.ralveza.handwriting.data.constant.IntentConstants
import com.ralveza.handwriting.data.net.HandWriteApi
import com.ralveza.handwriting.module.home.InputTextFragment
import com.ralveza.handwriting.module.mine.VipFragment
import com.welsalia.base.arch.FragmentContainerActivity
import com.welsalia.common.AhzyLib
import com.welsalia.common.module.mine.feedback.FeedbackFragment
import com.welsalia.common.module.wechatlogin.WeChatLoginActivity
import kotlinx.coroutines.runBlocking
import okhttp3.ResponseBody.Companion.asResponseBody
import okio.buffer
import okio.source
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import java.io.IOException
import java.io.InputStream
import java.io.SequenceInputStream

@RunWith(RobolectricTestRunner::class)
class ArticleTest {

    private lateinit var server: StubServer
    /**
     * A getter, so each access asks Robolectric for the current test's application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun signIn() {
        server = Screens.server()
        Screens.login()
    }

    @After
    fun stop() = server.stop()

    /**
     * Reads the next started activity from the application's shadow and idles afterwards; null
     * when nothing was started.
     */
    private fun started(): Intent? = shadowOf(app).nextStartedActivity.also { Screens.idle() }

    /**
     * The fragment class name that a FragmentContainerActivity intent asks to host.
     */
    private fun Intent.page() = getStringExtra(FragmentContainerActivity.EXTRA_FRAGMENT)

    private fun input(type: Int, summary: String) = Screens.page(ArticleGenerateFragment::class.java).apply {
        // type is an adapter position in the type list; the holder must already be bound or the !!
        // fails.
        binding.recycleView.findViewHolderForAdapterPosition(type)!!.itemView.performClick()
        binding.editContent.setText(summary)
    }

    @Test
    fun theEntryOpensTheGeneratorSignedInAndAsksForLoginSignedOut() {
        val input = Screens.page(InputTextFragment::class.java)
        Screens.click(input.getBinding().root, "AI写作")
        assertEquals(ArticleGenerateFragment::class.java.name, started()!!.page())
        AhzyLib.clearUserInfo(app)
        Screens.click(input.getBinding().root, "AI写作")
        assertEquals("请先登录~", ShadowToast.getTextOfLatestToast())
        assertEquals(WeChatLoginActivity::class.java.name, started()!!.component!!.className)
    }

    @Test
    fun generatedArticleIsStreamedFromTheSummaryAndNextTakesItToTheTextInput() {
        val page = input(2, "春游")
        // The counter shows the summary length over the limit; the two-character summary gives
        // 2/500.
        assertEquals("2/500", page.binding.tvTextSize.text.toString())
        // Waits for the remaining count to load and be positive; with no count left, generating
        // opens the VIP page instead, as the test below shows.
        Screens.await { page.viewModel.count.value?.takeIf { it > 0 } }
        Screens.click(page.binding.root, "生成文章")
        // The create page is opened with the extras the generator put on its intent.
        val create = Screens.page(ArticleCreateFragment::class.java, started()!!.extras)
        // finishedLiveData turns true once the stream has ended.
        Screens.await { create.viewModel.finishedLiveData.value?.takeIf { it } }
        val shown = create.binding.content.text.toString()
        // The streamed text opens with the title and quotes the summary inside.
        assertTrue(shown, shown.startsWith("《月报》") && shown.contains("围绕“春游”，"))
        Screens.click(create.binding.root, "下一步")
        val next = started()!!
        assertEquals(InputTextFragment::class.java.name, next.page())
        assertTrue(next.getBooleanExtra(IntentConstants.INTENT_HOME_OPEN_INPUT, false))
        val template = next.getSerializableExtra(IntentConstants.INTENT_SELECT_TEMPLATE_INFO) as ModelTypeBean
        // The template carries the view model's full result text.
        assertEquals(create.viewModel.resultLiveData.value, template.edit_cont)
        assertTrue(template.edit_cont.contains("春游让我明白了"))
    }

    @Test
    fun failedStreamShowsTheBusyTipAndClosesThePage() {
        // With the server down, the request fails before any data arrives.
        server.stop()
        val article = ArticleEntity(type = "日报", summary = "春游")
        val create = Screens.page(ArticleCreateFragment::class.java, bundleOf(IntentConstants.INTENT_CHATGPT to article))
        // The page closes itself on failure; awaiting isFinishing also lets the toast post first.
        Screens.await { create.requireActivity().isFinishing.takeIf { it } }
        assertEquals("服务拥挤，请稍后再试", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun streamBrokenMidwayShowsTheBusyTipAndClosesThePage() {
        // The real API from Koin, kept as the delegate for every other call.
        val api = get<HandWriteApi>(HandWriteApi::class.java)
        // A stream that throws on its first read.
        val reset = object : InputStream() { override fun read(): Int = throw IOException("connection reset") }
        // One complete data line followed by the failing stream, so the client reads one token and
        // then hits the reset.
        val body = SequenceInputStream("data:\"春游\"\n".byteInputStream(), reset).source().buffer().asResponseBody()
        // override replaces the HandWriteApi binding, swapping only generateHandCont and
        // delegating the rest.
        loadKoinModules(module(override = true) {
            single<HandWriteApi> { object : HandWriteApi by api { override suspend fun generateHandCont(content: ChatGptReq) = body } }
        })
        val article = ArticleEntity(type = "日报", summary = "春游")
        val create = Screens.page(ArticleCreateFragment::class.java, bundleOf(IntentConstants.INTENT_CHATGPT to article))
        // The stream is still reported finished when broken; one more idle lets the toast and
        // finish run.
        Screens.await { create.viewModel.finishedLiveData.value?.takeIf { it } }
        Screens.idle()
        assertEquals("服务拥挤，请稍后再试", ShadowToast.getTextOfLatestToast())
        assertTrue(create.requireActivity().isFinishing)
    }

    @Test
    fun emptySummaryIsRefused() {
        // Type 0 with an empty summary: a prompt appears and nothing is started.
        Screens.click(input(0, "").binding.root, "生成文章")
        assertEquals("请先简要输入文章内容", ShadowToast.getTextOfLatestToast())
        assertNull(started())
    }

    @Test
    fun nonVipUserWithNoCountLeftIsSentToTheVipPage() {
        // Built directly so the test holds the controller and can pause and resume the screen.
        val intent = Intent(app, FragmentContainerActivity::class.java)
            .putExtra(FragmentContainerActivity.EXTRA_FRAGMENT, ArticleGenerateFragment::class.java.name)
        val screen = Robolectric.buildActivity(FragmentContainerActivity::class.java, intent).setup()
        val page = screen.get().supportFragmentManager.findFragmentById(android.R.id.primary) as ArticleGenerateFragment
        Screens.await { page.viewModel.count.value?.takeIf { it > 0 } }
        // Three generations made straight through the API, after which the count awaited below is
        // 0; close releases each response body.
        runBlocking { repeat(3) { get<HandWriteApi>(HandWriteApi::class.java).generateHandCont(ChatGptReq("日报", "x", "d", "c")).close() } }
        // Pausing and resuming makes the page load the count again.
        screen.pause().resume()
        Screens.await { page.viewModel.count.value?.takeIf { it == 0 } }
        page.binding.recycleView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        page.binding.editContent.setText("春游")
        Screens.click(page.binding.root, "生成文章")
        assertEquals(VipFragment::class.java.name, started()!!.page())
    }

    @Test
    fun clearEmptiesTheSummaryAfterTheConfirm() {
        val page = input(0, "春游")
        Screens.click(page.binding.root, "清空")
        // Tapping clear only asks first; the summary stays until the dialog's sure button is
        // pressed.
        assertEquals("春游", page.viewModel.content.value)
        dialog(page).view!!.findViewById<View>(R.id.sure)!!.performClick()
        Screens.idle()
        assertEquals("", page.binding.editContent.text.toString())
        assertEquals("", page.viewModel.content.value)
    }

    @Test
    fun moreMenuFeedbackOpensTheFeedbackPage() {
        val page = Screens.page(ArticleGenerateFragment::class.java)
        page.binding.headerLayout.findViewById<View>(R.id.iv_header_right)!!.performClick()
        Screens.idle()
        dialog(page).view!!.findViewById<View>(R.id.tv_common_feedback)!!.performClick()
        assertEquals(FeedbackFragment::class.java.name, started()!!.page())
    }

    /**
     * single requires exactly one dialog among the page's child fragments.
     */
    private fun dialog(page: Fragment) = page.childFragmentManager.fragments.filterIsInstance<DialogFragment>().single()
}
