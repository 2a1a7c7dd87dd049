/*
 * Every method has an empty default body, so an implementer overrides only the events it needs.
 * All of them except onReward carry the ad type, and REWARD is its only value.
 */
package com.welsalia.topon

import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError

/**
 * App-wide listener of every ad's load and play events.
 */
interface TopOnGlobalCallBack {

    enum class AdType { REWARD }

    fun onAdLoaded(adType: AdType, adInfo: ATAdInfo?) {}

    fun onAdLoadFail(adType: AdType, adError: AdError?) {}

    fun onPlayStart(adType: AdType, adInfo: ATAdInfo?) {}

    fun onPlayClicked(adType: AdType, adInfo: ATAdInfo?) {}

    fun onPlayResult(adType: AdType, adInfo: ATAdInfo?, success: Boolean) {}

    fun onReward(adInfo: ATAdInfo?) {}

    fun onAdClosed(adType: AdType, adInfo: ATAdInfo?) {}
}
