/*
 * Holds the process-wide application instance, sets up UMConfigure analytics in two steps and
 * tracks whether the app is in the foreground. onCreate stores the static instance and
 * pre-initialises UMConfigure. initApp finishes that setup and starts CrashReport, so it must run
 * later, and after setDebug if debug mode is wanted. The device number is read lazily and mirrored
 * into SPUtils.
 */
package com.welsalia.common;

import android.app.Application;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;

import com.welsalia.common.util.AppFrontBackHelper;
import com.welsalia.common.util.ChannelUtil;
import com.welsalia.common.util.SPUtils;
import com.welsalia.common.util.TelephonyManagerUtil;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.commonsdk.UMConfigure;

public class AHZYApplication extends Application {

    /**
     * Set in onCreate; getInstance returns null before the platform has created the application.
     */
    private static AHZYApplication application;
    private boolean isForeground = false;
    private boolean isDebug = false;
    private String deviceNum;

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
        UMConfigure.setEncryptEnabled(true);
        UMConfigure.preInit(this,"YOUR_UMENG_APPKEY",ChannelUtil.getApplicationPlaceholders(this));
        // The listener's callbacks write isForeground; BaseActivity.onDestroy also sets it false
        // through setForeground.
        new AppFrontBackHelper().register(this, new AppFrontBackHelper.OnAppStatusListener() {
            @Override
            public void onFront() {
                Log.e("qianhoutai", "应用切到前台处理");
                isForeground = true;

            }

            @Override
            public void onBack() {
                Log.e("qianhoutai", "应用切到后台处理");
                isForeground = false;
            }
        });

    }

    public static AHZYApplication getInstance() {
        return application;
    }

    public void initApp() {
        // Crash reporting starts only when setDebug(true) has not been called before this.
        if (!this.isDebug) {
            CrashReport.initCrashReport(this.getApplicationContext(), "YOUR_BUGLY_APPID", false);
        }
        //友盟注册
        UMConfigure.init(this, "YOUR_UMENG_APPKEY", ChannelUtil.getApplicationPlaceholders(this), UMConfigure.DEVICE_TYPE_PHONE, "");
    }

    public boolean isForeground() {
        return isForeground;
    }

    public void setForeground(boolean foreground) {
        isForeground = foreground;
    }


    public String getDeviceNum() {
        // An empty or null cached value triggers a fresh read of the Android ID, which is kept in
        // the field and written to SPUtils under "deviceNum"; if that read also returns empty,
        // every later call reads and writes again.
        if(TextUtils.isEmpty(this.deviceNum)) {
            deviceNum = TelephonyManagerUtil.getAndroidId(getApplicationContext());
            SPUtils.put(getApplicationContext(),"deviceNum", deviceNum);
        }
        return deviceNum;
    }


    public void setDeviceNum(String deviceNum) {
        this.deviceNum = deviceNum;
    }

    /**
     * The app's id on the server (update info, switches): its package name.
     */
    public String getPacketSha() {
        return getPackageName();
    }

    public int getVersionCode() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // Returns 0 when the package manager cannot find this app's own package.
            return 0;
        }
    }

    public boolean isDebug() {
        return isDebug;
    }

    public void setDebug(boolean debug) {
        isDebug = debug;
    }
}
