package com.ralveza.handwriting

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.ralveza.handwriting.data.db.DbUtils
import com.welsalia.base.arch.FragmentContainerActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/** Test helpers: the server stand-in, fragment pages started as IntentStarter starts them, waiting. */
object Screens {

    /** Starts the stand-in and points the app's API host at it; call before the app's APIs are first used. */
    fun server(): StubServer = StubServer.start().also {
        System.setProperty("api.host", it.url())
        DbUtils.dbManager = null
    }

    fun <F : Fragment> page(fragment: Class<F>, extras: Bundle? = null): F {
        val intent = Intent(RuntimeEnvironment.getApplication(), FragmentContainerActivity::class.java)
            .putExtra(FragmentContainerActivity.EXTRA_FRAGMENT, fragment.name)
        extras?.let { intent.putExtras(it) }
        val activity = Robolectric.buildActivity(FragmentContainerActivity::class.java, intent).setup().get()
        idle()
        @Suppress("UNCHECKED_CAST")
        return activity.supportFragmentManager.findFragmentById(android.R.id.primary) as F
    }

    /** Clicks the view of [root] that shows [text] (controls the layouts name by their words). */
    fun click(root: View, text: String) {
        val found = ArrayList<View>()
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
        found.single().performClick()
        idle()
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper until [value] gives non-null (network answers arrive on other threads). */
    fun <T> await(value: () -> T?): T {
        repeat(500) {
            idle()
            value()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("no answer")
    }

    /** Lets the WeChat stand-in's answer (the wxapi activity it started) arrive. */
    @Suppress("UNCHECKED_CAST")
    fun weChatAnswers() {
        val intent = await { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.takeIf { it.component!!.className.contains("wxapi") } }
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).create()
    }

    /** Signs in the stand-in's local test account through AhzyLib.login. */
    fun login() {
        var done: Boolean? = null
        com.welsalia.common.AhzyLib.login { ok, _, _ -> done = ok }
        weChatAnswers()
        check(await { done })
    }

    /** The view under this one that shows [text]. */
    fun View.withText(text: String): View {
        if (this is TextView && this.text.toString() == text) return this
        if (this is ViewGroup) for (i in 0 until childCount) runCatching { return getChildAt(i).withText(text) }
        throw AssertionError("no view shows $text")
    }
}
