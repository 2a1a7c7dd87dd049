/*
 * Launch screen built on AhzySplashActivity. It supplies the layout, an app id and the splash
 * items, and decides where to go when the splash ends.
 */
package com.ralveza.handwriting.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.List;

import com.welsalia.common.module.AhzySplashActivity;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.ralveza.handwriting.R;
import com.ralveza.handwriting.module.home.HomeTabActivity;

/**
 * App启动界面
 */
public class SplashActivity extends AhzySplashActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The status bar is made translucent after super.onCreate, so the splash layout can draw
        // beneath it.
        QMUIStatusBarHelper.translucent(this);
    }

    @NonNull
    @Override
    public String getAppId() {
        return "YOUR_PLACEMENT_ID";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public List<SplashItem> getItems() {
        return null;
    }

    @Override
    public void goNext() {
        // When isTerminated() is true, only the splash closes. Otherwise HomeTabActivity is started
        // before finishing.
        if (!isTerminated()) {
            startActivity(new Intent(this, HomeTabActivity.class));
        }
        finish();
    }
}
