/* Stand-in for AutoSize (me.jessyan:autosize, not served): scales the display density so that
 * the screen is as many dp wide as the design width (360 dp; the app sets no other). */
package me.jessyan.autosize;

import android.content.res.Resources;
import android.util.DisplayMetrics;

public final class AutoSizeCompat {
    private static final float DESIGN_WIDTH_IN_DP = 360f;

    public static void autoConvertDensityOfGlobal(Resources resources) {
        DisplayMetrics metrics = resources.getDisplayMetrics();
        float density = metrics.widthPixels / DESIGN_WIDTH_IN_DP;
        metrics.scaledDensity = metrics.scaledDensity * density / metrics.density;
        metrics.density = density;
        metrics.densityDpi = (int) (density * DisplayMetrics.DENSITY_DEFAULT);
    }
}
