/*
 * Builds the app's dependency graph and runs startup in a fixed order. onCreate first records the
 * Application in the companion so that context() and dbProvider can reach it. It then restarts
 * Koin with two modules: one supplies the two API singletons, and one declares how each view model
 * is built from them. Once the graph is up, it opens the database, initialises the shared library,
 * registers the login/pay plugin and loads the switches. It then derives the debug flag before
 * initApp runs.
 */
package com.ralveza.handwriting

import android.content.Context
import android.content.pm.ApplicationInfo
import android.os.Bundle
import com.ralveza.handwriting.data.db.DbUtils
import com.ralveza.handwriting.data.net.HandWriteRetrofitServiceProvider
import com.ralveza.handwriting.module.article.ArticleCreateViewModel
import com.ralveza.handwriting.module.article.ArticleGenerateViewModel
import com.ralveza.handwriting.module.home.ContentTemplateViewModel
import com.ralveza.handwriting.module.home.HandWritePreviewViewModel
import com.ralveza.handwriting.module.home.HistoryUploadViewModel
import com.ralveza.handwriting.module.home.HomeTabViewModel
import com.ralveza.handwriting.module.home.HomeViewModel
import com.ralveza.handwriting.module.mine.AccountManageViewModel
import com.ralveza.handwriting.module.mine.MemberDetailViewModel
import com.ralveza.handwriting.module.home.InputTextViewModel
import com.ralveza.handwriting.module.home.TextInputViewModel
import com.ralveza.handwriting.module.mine.MineViewModel
import com.ralveza.handwriting.module.mine.VipViewModel
import com.ralveza.handwriting.module.splash.GuidePageViewModel
import com.ralveza.handwriting.module.works.WorksHistoryViewModel
import com.welsalia.common.AHZYApplication
import com.welsalia.common.AhzyConfig
import com.welsalia.common.AhzyLib
import com.welsalia.common.net.CommonRetrofitServiceProvider
import com.welsalia.common.util.SwitchUtil
import com.welsalia.wechatloginpay.WeChatPlugin
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.xutils.DbManager

class App : AHZYApplication() {

    /**
     * Each API is created once per graph, and the get() calls in the view model factories below
     * are resolved against these definitions by type.
     */
    private val netModule = module {
        single { HandWriteRetrofitServiceProvider().handWriteApi }
        single { CommonRetrofitServiceProvider().mainApi }
    }

    private val viewModelModule = module {
        viewModel { GuidePageViewModel(get()) }
        viewModel { HomeTabViewModel(get()) }
        viewModel { HomeViewModel(get()) }
        viewModel { MineViewModel(get(), get()) }
        viewModel { ArticleGenerateViewModel(get(), get()) }
        // Factories with a Bundle parameter must be requested with that Bundle passed through
        // parametersOf; the others take no parameters.
        viewModel { (bundle: Bundle) -> ArticleCreateViewModel(get(), get(), bundle) }
        viewModel { (bundle: Bundle) -> InputTextViewModel(get(), bundle) }
        viewModel { (bundle: Bundle) -> TextInputViewModel(get(), bundle) }
        viewModel { ContentTemplateViewModel(get(), get()) }
        viewModel { (bundle: Bundle) -> VipViewModel(get(), bundle) }
        viewModel { WorksHistoryViewModel(get(), get()) }
        viewModel { AccountManageViewModel(get()) }
        // This is the only factory whose Bundle may be null.
        viewModel { (bundle: Bundle?) -> MemberDetailViewModel(get(), bundle) }
        viewModel { (bundle: Bundle) -> HandWritePreviewViewModel(get(), bundle) }
        viewModel { (bundle: Bundle) -> HistoryUploadViewModel(get(), bundle) }
    }

    override fun onCreate() {
        super.onCreate()
        // This is set before anything else because dbProvider.getDbManager and context() both read
        // it, and reading the lateinit before it is set throws.
        instance = this
        // one graph per Application object (tests create one per test)
        stopKoin()
        startKoin {
            androidContext(this@App)
            modules(listOf(netModule, viewModelModule))
        }
        // This is called for its side effect; the returned manager is discarded.
        dbProvider.getDbManager()
        AhzyLib.init(AhzyConfig())
        AhzyLib.registerWeChatLoginPayPlugin(WeChatPlugin(), "YOUR_WECHAT_APPID", "YOUR_WECHAT_APPSECRET")
        SwitchUtil.load(this)
        // Infix and binds tighter than !=, so the flags are masked first: flags 0x2 and
        // FLAG_DEBUGGABLE (0x2) gives 2, so true, while flags 0x0 gives false.
        isDebug = applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
        initApp()
    }

    /**
     * This is a static accessor for Java callers. Each call goes back to DbUtils with the
     * Application, so it works only after onCreate has set instance, and it may return null.
     */
    object dbProvider {
        @JvmStatic
        fun getDbManager(): DbManager? = DbUtils.getInstance(instance)
    }

    companion object {
        private lateinit var instance: App

        /**
         * Returns the Application itself as a Context. Java can call it as App.context(), but only
         * after onCreate.
         */
        @JvmStatic
        fun context(): Context = instance
    }
}
