/* Stand-in for the AnyThink (TopOn) ad SDK (not served): the shown ad's info, here only its placement. */
package com.anythink.core.api;

public class ATAdInfo {
    private final String placementId;

    public ATAdInfo(String placementId) {
        this.placementId = placementId;
    }

    @Override
    public String toString() {
        return "ATAdInfo(" + placementId + ")";
    }
}
