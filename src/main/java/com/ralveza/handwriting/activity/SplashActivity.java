package com.ralveza.handwriting.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.welsalia.common.module.AhzySplashActivity;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.ralveza.handwriting.R;

/**
 * App启动界面
 */
public class SplashActivity extends AhzySplashActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Makes the status bar translucent once the base class has run onCreate.
        QMUIStatusBarHelper.translucent(this);
    }

    @NonNull
    @Override
    public String getPlacementId() {
        return "YOUR_PLACEMENT_ID";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void onSplashClosed() {
        // When isHotLaunch() is true, only the splash closes. Otherwise MainActivity is started
        // before finishing.
        if (!isHotLaunch()) {
            startActivity(new Intent(this, MainActivity.class));
        }
        finish();
    }
}
