/* Stand-in for the AnyThink (TopOn) ad SDK (not served): auto-load callbacks of reward videos. */
package com.anythink.rewardvideo.api;

import com.anythink.core.api.AdError;

public abstract class ATRewardVideoAutoLoadListener {
    public void onRewardVideoAutoLoaded(String placementId) {
    }

    public void onRewardVideoAutoLoadFail(String placementId, AdError adError) {
    }
}
