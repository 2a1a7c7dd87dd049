/*
 * Every call starts its own MainScope coroutine. That work is tied to no screen's lifecycle, and
 * callbacks run on the main thread. getGoodList and logout swallow failures into the log, and
 * queryUserInfo reports them. isNeedTipUpdate and checkAppUpdate call straight through without
 * runCatching.
 */
package com.ralveza.handwriting.utils

import android.app.Activity
import android.content.Context
import com.welsalia.common.AhzyLib
import com.welsalia.common.data.bean.GoodInfo
import com.welsalia.common.data.bean.User
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * AhzyLib's suspend calls for the older Java screens, answered through callbacks on the main
 * thread. A failed goods or logout call is only logged.
 */
object KotlinUtils {

    /**
     * Exactly one of the two methods is called per queryUserInfo request.
     */
    interface UserInfoCallBack {
        fun onUserResult(user: User)

        fun onFailureResult()
    }

    fun interface Callback<T> {
        fun onResult(result: T)
    }

    /**
     * On failure the callback is never called, so a caller waiting on it gets no answer.
     */
    fun getGoodList(goodGroupId: String, callback: Callback<List<GoodInfo>>) {
        MainScope().launch {
            runCatching { AhzyLib.getGoodList(goodGroupId) }
                .onSuccess { callback.onResult(it) }
                .onFailure { Timber.d("getGoodList: %s", it.message) }
        }
    }

    /**
     * A failure calls onFailureResult without the cause.
     */
    fun queryUserInfo(context: Context, callback: UserInfoCallBack) {
        MainScope().launch {
            runCatching { AhzyLib.queryUserInfo(context) }
                .onSuccess { callback.onUserResult(it) }
                .onFailure { callback.onFailureResult() }
        }
    }

    /**
     * The library's answer is passed to the callback unchanged.
     */
    fun isNeedTipUpdate(callback: Callback<Boolean>) {
        MainScope().launch { callback.onResult(AhzyLib.isNeedTipUpdate()) }
    }

    fun checkAppUpdate(activity: Activity, alwaysShowDialog: Boolean) {
        MainScope().launch { AhzyLib.checkAppUpdate(activity, alwaysShowDialog) }
    }

    fun logout() {
        MainScope().launch {
            runCatching { AhzyLib.logout() }.onFailure { Timber.d("logout: %s", it.message) }
        }
    }
}
