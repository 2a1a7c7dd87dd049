/*
 * Bridges the WeChat plugin's sign-in to the server. A failed or empty plugin result is answered
 * at once. Otherwise it signs in with the WeChat access token and profile, saves the user, and
 * puts its token into the common Authorization header before reporting success.
 */
package com.welsalia.common

import com.ralveza.handwriting.data.net.NetConfig
import com.welsalia.common.common.AhzySpHelper
import com.welsalia.common.data.bean.User
import com.welsalia.common.data.bean.WxTokenBean
import com.welsalia.common.data.bean.WxUserInfoBean
import com.welsalia.common.net.MainApi
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent.inject

/**
 * Takes the WeChat plugin's sign-in, signs in to the server with it, stores the user and its
 * token (Authorization header), then answers the caller of AhzyLib.login.
 */
class WeChatLoginCallback(
        private val callback: (Boolean, User?, String?) -> Unit,
        private val app: AHZYApplication
) : (Boolean, Pair<WxTokenBean, WxUserInfoBean>?, Throwable?) -> Unit {

    override fun invoke(isSuccess: Boolean, data: Pair<WxTokenBean, WxUserInfoBean>?, throwable: Throwable?) {
        // When the plugin reports failure or no data, the server is not contacted; the plugin's
        // message is passed on, or a fallback when the plugin gives none.
        if (!isSuccess || data == null) {
            callback(false, null, throwable?.message ?: "login failed")
            return
        }
        val mainApi: MainApi by inject(MainApi::class.java)
        // MainScope runs on the main dispatcher, so the callback is invoked on the main thread in
        // both outcomes.
        MainScope().launch {
            try {
                val user = mainApi.weChatLogin(data.first.access_token, data.second)
                AhzySpHelper.setUser(app, user)
                // Set only after the user is stored, so requests that read
                // NetConfig.COMMON_HEADERS from now on carry this token.
                NetConfig.COMMON_HEADERS["Authorization"] = user.token
                callback(true, user, null)
            } catch (e: Exception) {
                callback(false, null, e.message)
            }
        }
    }
}
