package com.welsalia.common.module

import android.os.Bundle
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.anythink.core.api.AdError
import com.anythink.splashad.api.ATSplashAd
import com.anythink.splashad.api.ATSplashAdListener

/**
 * The launcher page: shows the layout, loads the splash ad of the app id and, once the ad is
 * closed or none is given, calls goNext exactly once.
 */
abstract class AhzySplashActivity : AppCompatActivity() {

    /** Extra splash pages shown before the ad. */
    class SplashItem(val layoutId: Int)

    private var terminated = false
    private var nextCalled = false
    private lateinit var splashAd: ATSplashAd

    abstract fun getAppId(): String

    abstract fun getLayoutId(): Int

    abstract fun getItems(): List<SplashItem>?

    abstract fun goNext()

    /** True once the page has been left (finished or destroyed) before the splash ended. */
    fun isTerminated(): Boolean = terminated || isFinishing

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutId())
        getItems()?.forEach { layoutInflater.inflate(it.layoutId, findViewById(android.R.id.content)) }
        splashAd = ATSplashAd(this, getAppId(), object : ATSplashAdListener {
            override fun onAdLoaded(isTimeout: Boolean) {
                splashAd.show(this@AhzySplashActivity, findViewById<ViewGroup>(android.R.id.content))
            }

            override fun onNoAdError(adError: AdError) = next()

            override fun onAdDismiss() = next()
        })
        splashAd.loadAd()
    }

    private fun next() {
        if (nextCalled) return
        nextCalled = true
        goNext()
    }

    override fun onDestroy() {
        terminated = true
        super.onDestroy()
    }
}
