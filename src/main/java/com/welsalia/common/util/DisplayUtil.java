/*
 * Converts between dp, sp and pixels with the display metrics of the given context, and reads the
 * screen size in pixels from an activity.
 */
package com.welsalia.common.util;

import android.app.Activity;
import android.content.Context;

/**
 * Unit conversions and screen size of the old screens.
 */
public class DisplayUtil {

    public static float dp2px(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    public static int dip2px(Context context, float dp) {
        // Adding 0.5 rounds positive values to the nearest pixel: 10dp at density 2.75 gives 27.5,
        // which becomes 28.
        return (int) (dp2px(context, dp) + 0.5f);
    }

    public static int sp2px(Context context, float sp) {
        // scaledDensity follows the user's font size setting.
        return (int) (sp * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    public static int px2dip(Context context, float px) {
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getWidthPx(Activity activity) {
        return activity.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getHeightPx(Activity activity) {
        return activity.getResources().getDisplayMetrics().heightPixels;
    }
}
