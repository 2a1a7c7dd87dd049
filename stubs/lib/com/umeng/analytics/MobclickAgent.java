/* Stand-in for Umeng's page analytics (not served): it sends nothing and records the last page event. */
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {

    public static String lastEvent;

    public static void onResume(Context context) {
        lastEvent = "resume " + context;
    }

    public static void onPause(Context context) {
        lastEvent = "pause " + context;
    }
}
