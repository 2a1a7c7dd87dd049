/* Stand-in for the AnyThink (TopOn) ad SDK (not served): play callbacks of reward videos. */
package com.anythink.rewardvideo.api;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

public abstract class ATRewardVideoAutoEventListener {
    public void onReward(ATAdInfo info) {
    }

    public void onRewardedVideoAdClosed(ATAdInfo info) {
    }

    public void onRewardedVideoAdPlayClicked(ATAdInfo info) {
    }

    public void onRewardedVideoAdPlayEnd(ATAdInfo info) {
    }

    public void onRewardedVideoAdPlayFailed(AdError error, ATAdInfo info) {
    }

    public void onRewardedVideoAdPlayStart(ATAdInfo info) {
    }
}
