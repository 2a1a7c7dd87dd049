/*
 * Wraps the AnyThink auto-loading rewarded video API for one lifecycle owner. loadAd registers
 * placements with the SDK, calling init for the first and addPlacementId after that. It then
 * either reports a ready ad at once or waits for the auto-load callback. When showRequested is
 * set, as Launcher.show does, the ad is shown from loadAd or from onRewardVideoAutoLoaded, chosen
 * by loadPending. Playback events pass through eventHandler to the optional constructor listener
 * and to the global TopOnCallbackHolder callback. On ON_DESTROY every placement this helper
 * registered is removed from the SDK.
 */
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

class RewardAdHelper2(
    private val mActivity: Activity,
    private val mLifecycleOwner: LifecycleOwner,
    private val mATRewardVideoAutoEventListener: RewardAutoEventListener? = null,
) {
    /**
     * Placements this helper has registered with the SDK; while it is empty, the next loadAd takes
     * the init branch.
     */
    private val placementIds = mutableSetOf<String>()

    /**
     * 加载监听
     */
    private var autoLoadListener: ATRewardVideoAutoLoadListener? = null

    /**
     * Only Launcher.show sets this; when it is false, loadAd only loads and reports.
     */
    private var showRequested = false
    /**
     * True while the latest loadAd found no ready ad. The auto-load callback clears it, so a later
     * load cannot trigger a second show.
     */
    private var loadPending = false

    /**
     * The placement of the latest loadAd call, which the auto-load callback shows.
     */
    private var requestedPlacementId = ""

    init {
        // The observer is registered at construction, so placements are released when the owner
        // reaches ON_DESTROY.
        mLifecycleOwner.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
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
        // Each callback forwards first to the constructor listener and then to the global
        // callback; a null one is skipped.
        override fun onReward(adInfo: ATAdInfo?) {
            mATRewardVideoAutoEventListener?.onReward(adInfo)
            TopOnCallbackHolder.instance.callBack?.onReward(adInfo)
        }

        override fun onRewardedVideoAdClosed(adInfo: ATAdInfo?) {
            mATRewardVideoAutoEventListener?.onRewardedVideoAdClosed(adInfo)
            TopOnCallbackHolder.instance.callBack?.onAdClosed(AdType.REWARD, adInfo)
        }

        override fun onRewardedVideoAdPlayClicked(adInfo: ATAdInfo?) {
            mATRewardVideoAutoEventListener?.onRewardedVideoAdPlayClicked(adInfo)
            TopOnCallbackHolder.instance.callBack?.onPlayClicked(AdType.REWARD, adInfo)
        }

        // A finished play reports true and a failed play reports false through the same
        // onPlayResult.
        override fun onRewardedVideoAdPlayEnd(adInfo: ATAdInfo?) {
            mATRewardVideoAutoEventListener?.onRewardedVideoAdPlayEnd(adInfo)
            TopOnCallbackHolder.instance.callBack?.onPlayResult(AdType.REWARD, adInfo, true)
        }

        override fun onRewardedVideoAdPlayFailed(adError: AdError?, adInfo: ATAdInfo?) {
            mATRewardVideoAutoEventListener?.onRewardedVideoAdPlayFailed(adError, adInfo)
            TopOnCallbackHolder.instance.callBack?.onPlayResult(AdType.REWARD, adInfo, false)
        }

        override fun onRewardedVideoAdPlayStart(adInfo: ATAdInfo?) {
            mATRewardVideoAutoEventListener?.onRewardedVideoAdPlayStart(adInfo)
            TopOnCallbackHolder.instance.callBack?.onPlayStart(AdType.REWARD, adInfo)
        }
    }

    /**
     * The set is cleared after removal, so a later loadAd on this instance would call init again.
     */
    private fun releasePlacements() {
        placementIds.forEach {
            ATRewardVideoAutoAd.removePlacementId(it)
        }
        placementIds.clear()
    }

    /**
     * 播放广告
     * @param placementId String
     */
    fun loadAd(placementId: String, listener: ATRewardVideoAutoLoadListener? = null) {

        // 绑定监听
        this.autoLoadListener = listener
        // This is set before the init branch, so a load callback for any placement shows the most
        // recent request, not the placement passed to init.
        requestedPlacementId = placementId
        // Only the first placement reaches init. Its listener shows the placement of the latest
        // loadAd call.
        if (placementIds.isEmpty()) {
            placementIds.add(placementId)
            ATRewardVideoAutoAd.init(mActivity,
                arrayOf(placementId),
                object : ATRewardVideoAutoLoadListener() {
                    override fun onRewardVideoAutoLoadFail(failedPlacementId: String?, adError: AdError?) {
                        // A failure is only logged and forwarded and leaves loadPending set, so a
                        // later successful auto-load can still show.
                        AdLogger.instance.log("onRewardVideoAutoLoadFail, placementId: $failedPlacementId, adError: ${adError?.fullErrorInfo}")
                        autoLoadListener?.onRewardVideoAutoLoadFail(failedPlacementId, adError)
                        TopOnCallbackHolder.instance.callBack?.onAdLoadFail(AdType.REWARD, adError)
                    }

                    override fun onRewardVideoAutoLoaded(loadedPlacementId: String?) {
                        AdLogger.instance.log("onRewardVideoAutoLoaded, placementId: $loadedPlacementId")
                        // Shows from here only when loadAd found no ready ad and showRequested is
                        // true.
                        if (showRequested && loadPending) {
                            mLifecycleOwner.lifecycleScope.launch {
                                ATRewardVideoAutoAd.show(mActivity, requestedPlacementId, eventHandler)
                            }
                        }
                        loadPending = false
                        autoLoadListener?.onRewardVideoAutoLoaded(loadedPlacementId)
                        // The ad info comes from checkAdStatus for the placement that loaded; a
                        // null status gives null info.
                        TopOnCallbackHolder.instance.callBack?.onAdLoaded(AdType.REWARD, ATRewardVideoAutoAd.checkAdStatus(loadedPlacementId)?.getATTopAdInfo())
                    }
                })
        }

        // On the first call the init branch has already added the placement, so this is skipped;
        // placements new to the set are added to the SDK.
        if (!placementIds.contains(placementId)) {
            placementIds.add(placementId)
            ATRewardVideoAutoAd.addPlacementId(placementId)
        }

        // Example: if the ad is ready this is false, so the ad is reported and shown now; if not,
        // it is true and showing waits for the auto-load callback.
        loadPending = !ATRewardVideoAutoAd.isAdReady(placementId)

        if (!loadPending) {
            // On this path the listener receives the literal "cache" in place of a placement id.
            autoLoadListener?.onRewardVideoAutoLoaded("cache")
            if (showRequested) {
                mLifecycleOwner.lifecycleScope.launch {
                    // launchWhenResumed holds the show until the owner is at least RESUMED.
                    mLifecycleOwner.lifecycleScope.launchWhenResumed {
                        ATRewardVideoAutoAd.show(mActivity, placementId, eventHandler)
                    }
                }
            }
        }
    }

    companion object Launcher {
        fun show(activity: ComponentActivity, placementId: String) {
            // Each call creates a new helper that uses the activity as both Activity and lifecycle
            // owner; showRequested is set before loadAd so that either path shows.
            RewardAdHelper2(activity, activity).apply {
                showRequested = true
                loadAd(placementId)
            }
        }
    }
}
