/*
 * Splash screen built on AhzySplashActivity. It supplies the layout, app id and item list, makes
 * the status bar translucent with light styling, and chooses the next screen in goNext.
 */
package com.ralveza.handwriting.module.splash

import android.os.Bundle
import com.welsalia.common.module.AhzySplashActivity
import com.welsalia.common.util.SwitchUtil
import com.ralveza.handwriting.R
import com.ralveza.handwriting.data.constant.AdConstants
import com.ralveza.handwriting.common.GuideHelper
import com.ralveza.handwriting.module.home.HomeTabActivity
import statusbar.StatusBarUtil

class SplashActivity : AhzySplashActivity() {

    // No splash items are configured
    private val items: List<AhzySplashActivity.SplashItem>? = null

    override fun getAppId(): String {
        return "YOUR_APP_ID"
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_splash
    }

    override fun getItems(): List<AhzySplashActivity.SplashItem>? {
        return items
    }

    /**
     * The guide opens only when SwitchUtil is ready, the guide flag is set and the GUIDE_PAGE
     * switch is on; otherwise the home tabs open. If isTerminated is true, neither screen starts.
     * The splash finishes in every case, so it never stays in the back stack.
     */
    override fun goNext() {
        // 这里可以跳转到主页或者其他页面
        if (!isTerminated()) {
            if (SwitchUtil.isReady() && GuideHelper.shouldShowGuide(this) && SwitchUtil.isSwitchOn(AdConstants.GUIDE_PAGE)) {
                GuidePageFragment.start(this)
            } else {
                HomeTabActivity.start(this)
            }
        }
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setTranslucentStatus(this)
        StatusBarUtil.setLightStatusBar(this)
    }
}
