package com.ralveza.handwriting

import android.content.Context
import com.ralveza.handwriting.data.db.DbUtils
import com.welsalia.common.AHZYApplication
import org.xutils.DbManager

class App : AHZYApplication() {

    override fun onCreate() {
        super.onCreate()
        instance = this
        dbProvider.getDbManager()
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
