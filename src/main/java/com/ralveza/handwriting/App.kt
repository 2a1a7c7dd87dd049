package com.ralveza.handwriting

import android.content.Context
import com.ralveza.handwriting.data.db.DbUtils
import com.ralveza.handwriting.module.home.HomeTabViewModel
import com.ralveza.handwriting.module.splash.GuidePageViewModel
import com.welsalia.common.AHZYApplication
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.startKoin
import org.koin.dsl.module
import org.xutils.DbManager

val viewModelModule = module {
    viewModel { GuidePageViewModel(get()) }
    viewModel { HomeTabViewModel(get()) }
}

class App : AHZYApplication() {

    override fun onCreate() {
        super.onCreate()
        instance = this
        dbProvider.getDbManager()
        startKoin {
            androidContext(this@App)
            modules(listOf(viewModelModule))
        }
    }

    object dbProvider {
        @JvmStatic
        fun getDbManager(): DbManager? = DbUtils.getInstance(instance)
    }

    companion object {
        private lateinit var instance: App

        @JvmStatic
        fun context(): Context = instance
    }
}
