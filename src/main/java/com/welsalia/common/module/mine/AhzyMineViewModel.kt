package com.welsalia.common.module.mine

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.welsalia.common.AhzyLib
import com.welsalia.common.data.bean.User
import com.welsalia.common.module.base.AhzyViewModel

/**
 * The Mine page's state: the signed-in user (null when logged out) and whether a newer version is
 * offered.
 */
open class AhzyMineViewModel(app: Application) : AhzyViewModel(app) {

    val userLiveData = MutableLiveData<User?>(AhzyLib.getUserInfo(app))

    val hasNewVersion = MutableLiveData(false)

    fun refreshUser() {
        userLiveData.value = AhzyLib.getUserInfo(getApp())
    }

    fun checkNewVersion() {
        execute { AhzyLib.isNeedTipUpdate() }.onSuccess { hasNewVersion.value = it == true }
    }
}
