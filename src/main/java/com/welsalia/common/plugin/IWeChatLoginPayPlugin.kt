/*
 * Contract for WeChat sign-in and pay: init with the app id and secret first; sign-in returns the
 * token and profile together, or a throwable on failure.
 */
package com.welsalia.common.plugin

import android.content.Context
import com.welsalia.common.data.bean.WxPayBean
import com.welsalia.common.data.bean.WxTokenBean
import com.welsalia.common.data.bean.WxUserInfoBean

/**
 * WeChat sign-in and pay, registered with AhzyLib.registerWeChatLoginPayPlugin.
 */
interface IWeChatLoginPayPlugin {

    fun init(context: Context, appID: String, secret: String)

    fun weChatLogin(callback: (isSuccess: Boolean, data: Pair<WxTokenBean, WxUserInfoBean>?, throwable: Throwable?) -> Unit)

    fun wePay(wxPayBean: WxPayBean, callback: (isSuccess: Boolean, thr: Throwable?) -> Unit)
}
