package com.welsalia.common.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.welsalia.common.net.Url;

/**
 * The store channel the build was made for, from the manifest's UMENG_CHANNEL meta-data ("test"
 * when the manifest names none).
 */
public class ChannelUtil {

    public static String getApplicationPlaceholders(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null && info.metaData.getString("UMENG_CHANNEL") != null) {
                return info.metaData.getString("UMENG_CHANNEL");
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return "test";
    }

    public static String getUmengChannel(Context context) {
        return getApplicationPlaceholders(context);
    }

    /**
     * The channel's user agreement page (its host follows the host setting).
     */
    public static String getUserUrl(Context context) {
        return Url.host("http://agreement.example:8080/#/news/user_agreement/" + getUmengChannel(context));
    }

    public static String getPrivacyUrl(Context context) {
        return Url.host("http://agreement.example:8080/#/news/privacy_policy/" + getUmengChannel(context));
    }
}
