/*
 * Holds the guide pager's selected page as LiveData, starting at page 0.
 */
package com.ralveza.handwriting.module.splash

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.ralveza.handwriting.module.base.MYBaseViewModel

class GuidePageViewModel(app: Application) : MYBaseViewModel(app) {
    val pageIndex = MutableLiveData(0)
}
