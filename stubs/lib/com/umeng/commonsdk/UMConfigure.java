/* Stand-in for Umeng's analytics SDK (not served): it sends nothing and records what it is given. */
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;

    public static boolean encryptEnabled;
    public static String appKey;
    public static String channel;
    public static boolean preInitialized;
    public static int initCount;

    public static void setEncryptEnabled(boolean enabled) {
        encryptEnabled = enabled;
    }

    public static void preInit(Context context, String key, String channelName) {
        appKey = key;
        channel = channelName;
        preInitialized = true;
    }

    /**
     * Drops deviceType and pushSecret, which Umeng's init uses for the device type and push.
     */
    public static void init(Context context, String key, String channelName, int deviceType, String pushSecret) {
        appKey = key;
        channel = channelName;
        initCount++;
    }
}
