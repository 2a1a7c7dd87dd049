/*
 * Installs a global TopOn callback that records load and close events, then shows the "reward_1"
 * ad on a started AppCompatActivity. The main looper is idled so posted work runs. The ad must
 * load and then close with an ad info whose text form is "ATAdInfo(reward_1)".
 */
package com.welsalia.topon.module.reward

import adcallback.TopOnCallbackHolder
import androidx.appcompat.app.AppCompatActivity
import com.anythink.core.api.ATAdInfo
import com.welsalia.topon.TopOnGlobalCallBack
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class RewardAdHelper2Test {

    @Test
    fun showRunsTheClosedCallback() {
        val events = mutableListOf<String>()
        TopOnCallbackHolder.instance.callBack = object : TopOnGlobalCallBack {
            override fun onAdLoaded(adType: TopOnGlobalCallBack.AdType, adInfo: ATAdInfo?) {
                events += "loaded"
            }

            override fun onAdClosed(adType: TopOnGlobalCallBack.AdType, adInfo: ATAdInfo?) {
                // The recorded text comes from ATAdInfo's toString, which the expected list relies
                // on.
                events += "closed $adInfo"
            }
        }
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        RewardAdHelper2.show(activity, "reward_1")
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("loaded", "closed ATAdInfo(reward_1)"), events)
    }
}
