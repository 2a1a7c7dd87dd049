package com.welsalia.topon.module.reward

import android.app.Activity
import androidx.core.app.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.welsalia.topon.TopOnGlobalCallBack.AdType
import adcallback.TopOnCallbackHolder
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.rewardvideo.api.ATRewardVideoAutoAd
import com.anythink.rewardvideo.api.ATRewardVideoAutoLoadListener
import com.anythink.rewardvideo.api.ATRewardVideoAutoEventListener
import kotlinx.coroutines.launch
import adlog.AdLogger

/**
 * Registers reward placements with ATRewardVideoAutoAd for one activity. It removes them again
 * when the lifecycle owner is destroyed.
 */
class RewardAdHelper2(
    private val mActivity: Activity,
    private val mLifecycleOwner: LifecycleOwner,
    private val mATRewardVideoAutoEventListener: RewardAutoEventListener? = null,
) {
    /**
     * Placements this helper registered. The first goes through init and later ones through
     * addPlacementId.
     */
    private val placementIds = mutableSetOf<String>()

    /**
     * 加载监听
     */
    private var autoLoadListener: ATRewardVideoAutoLoadListener? = null

    /**
     * Set only by Launcher.show, before loadAd runs.
     */
    private var showRequested = false
    /**
     * True when the placement had no ready ad at loadAd time. The next auto-load callback clears
     * it.
     */
    private var loadPending = false

    /**
     * The placement of the latest loadAd call, which the auto-load callback shows.
     */
    private var requestedPlacementId = ""

    init {
        mLifecycleOwner.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                // Removes the placements so auto-loading stops once the owner is gone.
                if (event == Lifecycle.Event.ON_DESTROY) {
                    releasePlacements()
                }
            }
        })
    }

    /**
     * 播放监听回调
     */
    private val eventHandler = object : ATRewardVideoAutoEventListener() {
        override fun onReward(p0: ATAdInfo?) {
            mATRewardVideoAutoEventListener?.onReward(p0)
            TopOnCallbackHolder.instance.callBack?.onReward(p0)
        }

        override fun onRewardedVideoAdClosed(p0: ATAdInfo?) {
            mATRewardVideoAutoEventListener?.onRewardedVideoAdClosed(p0)
            TopOnCallbackHolder.instance.callBack?.onAdClosed(AdType.REWARD, p0)
        }

        override fun onRewardedVideoAdPlayClicked(p0: ATAdInfo?) {
            mATRewardVideoAutoEventListener?.onRewardedVideoAdPlayClicked(p0)
            TopOnCallbackHolder.instance.callBack?.onPlayClicked(AdType.REWARD, p0)
        }

        override fun onRewardedVideoAdPlayEnd(p0: ATAdInfo?) {
            mATRewardVideoAutoEventListener?.onRewardedVideoAdPlayEnd(p0)
            TopOnCallbackHolder.instance.callBack?.onPlayResult(AdType.REWARD, p0, true)
        }

        override fun onRewardedVideoAdPlayFailed(p0: AdError?, p1: ATAdInfo?) {
            mATRewardVideoAutoEventListener?.onRewardedVideoAdPlayFailed(p0, p1)
            TopOnCallbackHolder.instance.callBack?.onPlayResult(AdType.REWARD, p1, false)
        }

        override fun onRewardedVideoAdPlayStart(p0: ATAdInfo?) {
            mATRewardVideoAutoEventListener?.onRewardedVideoAdPlayStart(p0)
            TopOnCallbackHolder.instance.callBack?.onPlayStart(AdType.REWARD, p0)
        }
    }

    private fun releasePlacements() {
        placementIds.forEach {
            ATRewardVideoAutoAd.removePlacementId(it)
        }
        // An empty set makes the next loadAd call init again.
        placementIds.clear()
    }

    /**
     * 播放广告
     * @param placementId String
     */
    fun loadAd(placementId: String, listener: ATRewardVideoAutoLoadListener? = null) {

        // 绑定监听
        this.autoLoadListener = listener
        requestedPlacementId = placementId
        // Only the first placement reaches init. Its listener shows the placement of the latest
        // loadAd call.
        if (placementIds.isEmpty()) {
            placementIds.add(placementId)
            ATRewardVideoAutoAd.init(/* p0 = */ mActivity,
                /* p1 = */ arrayOf(placementId),
                /* p2 = */ object : ATRewardVideoAutoLoadListener() {
                    override fun onRewardVideoAutoLoadFail(p0: String?, p1: AdError?) {
                        AdLogger.instance.log("onRewardVideoAutoLoadFail, p0: $p0, p1: ${p1?.fullErrorInfo}")
                        autoLoadListener?.onRewardVideoAutoLoadFail(p0, p1)
                        TopOnCallbackHolder.instance.callBack?.onAdLoadFail(AdType.REWARD, p1)
                    }

                    override fun onRewardVideoAutoLoaded(p0: String?) {
                        AdLogger.instance.log("onRewardVideoAutoLoaded, p0: $p0")
                        // Shows from here only when loadAd found no ready ad and showRequested is
                        // true.
                        if (showRequested && loadPending) {
                            mLifecycleOwner.lifecycleScope.launch {
                                ATRewardVideoAutoAd.show(mActivity, requestedPlacementId, eventHandler)
                            }
                        }
                        loadPending = false
                        autoLoadListener?.onRewardVideoAutoLoaded(p0)
                        TopOnCallbackHolder.instance.callBack?.onAdLoaded(AdType.REWARD, ATRewardVideoAutoAd.checkAdStatus(p0)?.getATTopAdInfo())
                    }
                })
        }

        if (!placementIds.contains(placementId)) {
            placementIds.add(placementId)
            ATRewardVideoAutoAd.addPlacementId(placementId)
        }

        // Runs after registration, so the check covers this placement.
        loadPending = !ATRewardVideoAutoAd.isAdReady(placementId)

        if (!loadPending) {
            // Reports the already-ready ad with the literal "cache" in place of a placement id.
            autoLoadListener?.onRewardVideoAutoLoaded("cache")
            if (showRequested) {
                mLifecycleOwner.lifecycleScope.launch {
                    // Holds the show call until the owner is resumed.
                    mLifecycleOwner.lifecycleScope.launchWhenResumed {
                        ATRewardVideoAutoAd.show(mActivity, placementId, eventHandler)
                    }
                }
            }
        }
    }

    /**
     * Uses the activity as both the context and the lifecycle owner.
     */
    companion object Launcher {
        fun show(activity: ComponentActivity, placementId: String) {
            RewardAdHelper2(activity, activity).apply {
                showRequested = true
                loadAd(placementId)
            }
        }
    }
}
