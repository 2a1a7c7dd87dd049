/* Stand-in for the TopOn/AnyThink SDK's AdError (not served): why no ad was given. */
package com.anythink.core.api;

public class AdError {
    private final String desc;

    public AdError(String desc) {
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }
}
