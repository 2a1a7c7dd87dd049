/* Stand-in for the TopOn/AnyThink SDK's splash-ad listener (not served). */
package com.anythink.splashad.api;

import com.anythink.core.api.AdError;

public interface ATSplashAdListener {
    void onAdLoaded(boolean isTimeout);

    void onNoAdError(AdError adError);

    void onAdDismiss();
}
