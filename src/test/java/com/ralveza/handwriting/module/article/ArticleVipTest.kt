package com.ralveza.handwriting.module.article

import android.content.Intent
import com.ralveza.handwriting.Screens
import com.ralveza.handwriting.data.bean.ChatGptReq
import com.ralveza.handwriting.data.net.HandWriteApi
import com.ralveza.handwriting.module.mine.VipFragment
import com.welsalia.base.arch.FragmentContainerActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Held with ArticleGenerateFragment's VIP-page call until VipFragment builds. */
@RunWith(RobolectricTestRunner::class)
class ArticleVipTest {

    @Test
    fun nonVipUserWithNoCountLeftIsSentToTheVipPage() {
        val server = Screens.server()
        Screens.login()
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(app, FragmentContainerActivity::class.java)
            .putExtra(FragmentContainerActivity.EXTRA_FRAGMENT, ArticleGenerateFragment::class.java.name)
        val screen = Robolectric.buildActivity(FragmentContainerActivity::class.java, intent).setup()
        val page = screen.get().supportFragmentManager.findFragmentById(android.R.id.primary) as ArticleGenerateFragment
        Screens.await { page.viewModel.count.value?.takeIf { it > 0 } }
        runBlocking { repeat(3) { get<HandWriteApi>(HandWriteApi::class.java).generateHandCont(ChatGptReq("日报", "x", "d", "c")).close() } }
        screen.pause().resume()
        Screens.await { page.viewModel.count.value?.takeIf { it == 0 } }
        page.binding.recycleView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        page.binding.editContent.setText("春游")
        Screens.click(page.binding.root, "生成文章")
        assertEquals(VipFragment::class.java.name, shadowOf(app).nextStartedActivity.getStringExtra(FragmentContainerActivity.EXTRA_FRAGMENT))
        server.stop()
    }
}
