/*
 * Walks the app from launch under Robolectric and prints what it sees. It points api.host at a
 * StubServer, waits for SwitchUtil to be ready, and builds SplashActivity with the launcher
 * intent. It then follows each started activity, clicking tv_next on guide pages until
 * HomeTabActivity appears. Finally it prints each hop, any fragment the home page opened, the
 * visible texts, and the papers in the home list.
 */
package com.ralveza.handwriting

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ralveza.handwriting.data.bean.ModelTypeBean
import com.ralveza.handwriting.module.home.HomeTabActivity
import com.ralveza.handwriting.module.splash.SplashActivity
import com.welsalia.base.arch.FragmentContainerActivity
import com.welsalia.base.arch.list.adapter.CommonAdapter
import com.welsalia.common.util.SwitchUtil
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/**
 * The program's start (README): the stand-in server, then the launcher activity through splash
 * (and the first-run guide) to the home tabs, printing what the home screen shows.
 * Run with: mvn -B -o test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    companion object {
        init {
            // Runs once when the test class is initialised, so the host is set before the test
            // method and every test here shares this server.
            System.setProperty("api.host", StubServer.start().url())
        }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Suppress("UNCHECKED_CAST")
    private fun next(from: Activity): Activity {
        idle()
        val intent = shadowOf(from).nextStartedActivity
        println("-> ${intent.component!!.shortClassName}")
        return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent)
            .setup().get().also { idle() }
    }

    /**
     * Recursively gathers the non-blank texts of shown TextViews in layout order; views of other
     * kinds contribute nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() && view.isShown })
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        // Polls up to 500 times at 10 ms, about five seconds, idling only while SwitchUtil is not
        // ready; once it is ready the remaining rounds do nothing.
        repeat(500) { if (!SwitchUtil.isReady()) { idle(); Thread.sleep(10) } }
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)
        println("launch ${launcher!!.component!!.shortClassName}")
        // The launcher intent is passed along only as the intent; the activity class built is
        // always SplashActivity.
        var page = next(Robolectric.buildActivity(SplashActivity::class.java, launcher).setup().get())
        while (page !is HomeTabActivity) {
            val button = page.requireViewById<TextView>(R.id.tv_next)
            println("guide: ${button.text}")
            button.performClick()
            idle()
            // A guide page that stays open after a click is clicked again on the next round; only
            // a finishing page moves on to the activity it started.
            if (page.isFinishing) page = next(page)
        }
        shadowOf(page).nextStartedActivity?.let { println("home opened ${it.getStringExtra(FragmentContainerActivity.EXTRA_FRAGMENT)}") }
        val list = page.requireViewById<RecyclerView>(R.id.recyclerView)
        // About half a second of idling and sleeping lets the home list receive its items before
        // they are read.
        repeat(50) { idle(); Thread.sleep(10) }
        println("home screen: " + texts(page.window.decorView).joinToString(" | "))
        @Suppress("UNCHECKED_CAST")
        val papers = (list.adapter as CommonAdapter<ModelTypeBean>).currentList
        // A built-in paper is printed by its drawable resource name; a thumbId of 0 marks a photo
        // paper, printed by its path instead.
        println("papers (${papers.size}): " + papers.joinToString { if (it.thumbId != 0) app.resources.getResourceEntryName(it.thumbId) else it.photoPath })
    }
}
