/* Stand-in for the support library's ActivityCompat (grantor 2.5 is built on android.support, not served): hands on to androidx's. */
package android.support.v4.app;

import android.app.Activity;

public class ActivityCompat {

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        androidx.core.app.ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
}
