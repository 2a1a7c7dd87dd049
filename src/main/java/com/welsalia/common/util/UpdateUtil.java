package com.welsalia.common.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

/**
 * Opens the app's page in an app store: the phone maker's own store, or any store.
 */
public class UpdateUtil {

    public static boolean gotoPhoneBrandStore(Context context) {
        // Lower-casing makes the match case-insensitive: a brand of "HONOR" matches "honor" and
        // picks the Huawei market.
        String brand = Build.BRAND == null ? "" : Build.BRAND.toLowerCase();
        String store;
        if (brand.contains("huawei") || brand.contains("honor")) {
            store = "com.huawei.appmarket";
        } else if (brand.contains("xiaomi") || brand.contains("redmi")) {
            store = "com.xiaomi.market";
        } else if (brand.contains("vivo")) {
            store = "com.bbk.appstore";
        } else if (brand.contains("oppo")) {
            store = "com.heytap.market";
        } else {
            // For other brands nothing opens and false is returned, so callers can fall back to
            // gotoAppStore.
            return false;
        }
        return open(context, store);
    }

    public static boolean gotoAppStore(Context context, boolean gotoOtherAppStore) {
        return open(context, null);
    }

    private static boolean open(Context context, String storePackage) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
        // NEW_TASK lets the intent start from a context that is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (storePackage != null) {
            intent.setPackage(storePackage);
        }
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }
}
