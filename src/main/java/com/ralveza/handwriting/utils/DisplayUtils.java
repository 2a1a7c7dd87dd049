/*
 * Converts dp and sp to pixels using the display metrics of the given context, and reads the
 * screen width in pixels.
 */
package com.ralveza.handwriting.utils;

import android.content.Context;

public class DisplayUtils {

    public static int dpToPx(Context context, int dp) {
        // Rounds the float result. For example, 15dp at density 2.75 is 41.25, which rounds to 41.
        return Math.round(dpToPx(context, (float) dp));
    }

    public static float dpToPx(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    /**
     * scaledDensity includes the user's font size setting.
     */
    public static float sp2px(Context context, int sp) {
        return sp * context.getResources().getDisplayMetrics().scaledDensity;
    }

    public static float screenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
