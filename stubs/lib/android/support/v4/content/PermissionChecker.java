/* Stand-in for the support library's PermissionChecker (grantor 2.5 is built on android.support, not served): hands on to androidx's. */
package android.support.v4.content;

import android.content.Context;

public final class PermissionChecker {

    public static int checkSelfPermission(Context context, String permission) {
        return androidx.core.content.PermissionChecker.checkSelfPermission(context, permission);
    }
}
