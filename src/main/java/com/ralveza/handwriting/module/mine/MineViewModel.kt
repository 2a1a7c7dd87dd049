/*
 * Keeps the user's count in LiveData, showing the cached value from GuideHelper first and asking
 * HandWriteApi only when that value is zero or less.
 */
package com.ralveza.handwriting.module.mine

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.welsalia.common.module.mine.AhzyMineViewModel
import com.ralveza.handwriting.common.GuideHelper
import com.ralveza.handwriting.data.net.HandWriteApi
import log.Logger

class MineViewModel(app: Application, val handWriteApi: HandWriteApi) : AhzyMineViewModel(app) {

    /**
     * Starts at 0 until refreshUserCount runs.
     */
    private var countLiveData = MutableLiveData<Int>(0)

    fun getCountLiveData(): MutableLiveData<Int> {
        return countLiveData
    }

    fun refreshUserCount() {
        countLiveData.value = GuideHelper.getCount(getApp())
        // A cached 3 is shown with no request, while a cached 0 triggers a network fetch.
        if (countLiveData.value!! <= 0) {
            execute { handWriteApi.getCount() }
                .onSuccess {
                    countLiveData.value = it?.count
                    // The !! throws if the response or its count is null, after the LiveData has
                    // already been set to null.
                    GuideHelper.setUserCount(getApp(), it?.count!!)
                }.onError {
                    Logger.log("loadUserCount Error:${it.message}")
                }
        }
    }
}
