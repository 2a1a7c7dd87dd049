/* Stand-in for the AnyThink (TopOn) reward-video SDK (not served): no ad network and no ad is
 * shown. A registered placement reports itself loaded at once, and show reports the ad as closed,
 * so the caller's callbacks run as after a watched ad. */
package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdStatusInfo;

import java.util.LinkedHashSet;
import java.util.Set;

public class ATRewardVideoAutoAd {

    private static final Set<String> placements = new LinkedHashSet<>();
    private static ATRewardVideoAutoLoadListener loadListener;

    public static void init(Context context, String[] placementIds, ATRewardVideoAutoLoadListener listener) {
        loadListener = listener;
        for (String id : placementIds) {
            addPlacementId(id);
        }
    }

    public static void addPlacementId(String placementId) {
        placements.add(placementId);
        if (loadListener != null) {
            loadListener.onRewardVideoAutoLoaded(placementId);
        }
    }

    public static void removePlacementId(String placementId) {
        placements.remove(placementId);
    }

    public static boolean isAdReady(String placementId) {
        return placements.contains(placementId);
    }

    public static ATAdStatusInfo checkAdStatus(String placementId) {
        return new ATAdStatusInfo(placements.contains(placementId) ? new ATAdInfo(placementId) : null);
    }

    public static void show(Activity activity, String placementId, ATRewardVideoAutoEventListener listener) {
        listener.onRewardedVideoAdClosed(new ATAdInfo(placementId));
    }
}
