/*
 * Robolectric tests of AhzyLib against a local StubServer, whose URL replaces the "api.host"
 * system property for each test and is put back afterwards. They cover a WeChat login followed by
 * a payment that stays unpaid until the server marks the account VIP. They also cover the update
 * check with the server up and down, a plugin registration that must throw, the start-up init
 * count and the foreground flag. Results are polled with await, which idles the main looper
 * between checks.
 */
package com.welsalia.common

import android.app.Activity
import android.os.Looper
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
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
import org.robolectric.shadows.ShadowAlertDialog
import com.umeng.commonsdk.UMConfigure
import com.welsalia.common.plugin.IStoreAdvertisingPlugin
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class AhzyLibTest {

    private lateinit var server: StubServer
    /**
     * Read when the test instance is built, before startServer overwrites the property, so
     * stopServer can restore it.
     */
    private val host = System.getProperty("api.host")
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun startServer() {
        server = StubServer.start()
        System.setProperty("api.host", server.url())
    }

    @After
    fun stopServer() {
        server.stop()
        System.setProperty("api.host", host)
    }

    @Test
    fun weChatLoginThenPayStaysUnpaidUntilTheAccountIsPaid() {
        var login: String? = null
        AhzyLib.login { ok, user, msg -> login = if (ok) user?.nickName else msg }
        weChatAnswers()
        assertEquals("本地测试用户", await { login })
        assertEquals(login, AhzyLib.getUserInfo(app)?.nickName)

        var pay: Pair<Boolean, String>? = null
        AhzyLib.pay(3552, 38.0) { ok, msg -> pay = ok to msg }
        weChatAnswers()
        // The payment must report failure with "支付未完成" and leave the user non-VIP while the server
        // has not set VIP.
        assertEquals(false to "支付未完成", await { pay })
        assertFalse(AhzyLib.userIsVip(app))

        server.setVip(true)
        runBlocking { AhzyLib.queryUserInfo(app) }
        assertTrue(AhzyLib.userIsVip(app))
    }

    @Test
    fun checkAppUpdateShowsTheNewerVersion() {
        AhzyLib.mUpdateInfo = null
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        assertTrue(await(checkAppUpdate(activity)))
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing)
    }

    @Test
    fun checkAppUpdateIsFalseWhenTheQueryFails() {
        AhzyLib.mUpdateInfo = null
        // With the server stopped, the update query cannot reach it, so the check must give false
        // and open no dialog.
        server.stop()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        assertFalse(await(checkAppUpdate(activity)))
        assertEquals(null, ShadowAlertDialog.getLatestAlertDialog())
    }

    /**
     * Passes only if the registration throws; any Throwable counts.
     */
    @Test(expected = Throwable::class)
    fun storeAdvertisingPluginWaitsForThePrivacyAgreement() {
        AhzyLib.registerStoreAdvertisingPlugin(object : IStoreAdvertisingPlugin {
            override fun init(application: AHZYApplication, baseUrl: String) {}
            override suspend fun vivoStoreAdvertisingUserActionUpload(cvType: String) {}
            override suspend fun oppoStoreAdvertisingUserActionUpload(cvType: String) {}
        })
    }

    @Test
    fun startRunsInitAppOnceInDebug() {
        UMConfigure.initCount = 0
        // Robolectric has already run onCreate once, so the counter was reset first and only this
        // call's init is counted.
        app.onCreate()
        assertTrue((app as AHZYApplication).isDebug)
        assertEquals(1, UMConfigure.initCount)
    }

    @Test
    fun foregroundFollowsTheAppsActivities() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup()
        assertTrue((app as AHZYApplication).isForeground)
        activity.pause().stop()
        assertFalse((app as AHZYApplication).isForeground)
    }

    /**
     * The returned lambda gives null until the launched coroutine stores checkAppUpdate's answer,
     * and await treats null as not ready yet.
     */
    private fun checkAppUpdate(activity: Activity): () -> Boolean? {
        var result: Boolean? = null
        MainScope().launch { result = AhzyLib.checkAppUpdate(activity) }
        return { result }
    }

    @Suppress("UNCHECKED_CAST")
    private fun weChatAnswers() {
        // Waits for the activity the last call started, then builds that class with the same
        // intent and runs only its create step.
        val intent = await { shadowOf(app).nextStartedActivity }
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).create()
    }

    private fun <T> await(value: () -> T?): T {
        // Runs at most 500 rounds of idling, reading and a 10 ms sleep, about 5 s, before failing.
        // A null value always counts as no answer yet.
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("no answer")
    }
}
