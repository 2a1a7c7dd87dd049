/*
 * init must run first, because api is only set there. login and pay store their callbacks and send
 * a request to WeChat. WeChat's reply reaches an activity that calls create, which passes the
 * intent to handler. For a payment, handler calls the stored pay callback. For a sign-in, handler
 * exchanges the code for the token and profile on the IO dispatcher, then reports on the main
 * thread. Each stored callback is cleared as it is taken, so it fires at most once.
 */
package com.welsalia.wechatloginpay

import android.app.Activity
import android.content.Context
import com.google.gson.Gson
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.modelpay.PayResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.welsalia.common.net.Url
import com.welsalia.wechatloginpay.bean.WxPayBean
import com.welsalia.wechatloginpay.bean.WxTokenBean
import com.welsalia.wechatloginpay.bean.WxUserInfoBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * WeChat sign-in and pay over the WeChat OpenSDK. WeChat answers through the app's wxapi
 * activities (create); a sign-in code is exchanged for the token and the user's profile at
 * WeChat's API (its host through the host setting, Url.host).
 */
object WechatUtil {

    /**
     * Accessing it before init throws UninitializedPropertyAccessException.
     */
    private lateinit var api: IWXAPI
    private var appId = ""
    private var secret = ""
    /**
     * Callbacks for the one pending sign-in and the one pending payment. A new login or pay call
     * replaces the earlier ones.
     */
    private var loginSuccess: ((Pair<WxTokenBean, WxUserInfoBean>, String?) -> Unit)? = null
    private var loginFailure: ((Throwable) -> Unit)? = null
    private var payCallback: ((Boolean, Throwable?) -> Unit)? = null

    fun init(context: Context, appId: String, secret: String) {
        this.appId = appId
        this.secret = secret
        api = WXAPIFactory.createWXAPI(context, appId, true)
        api.registerApp(appId)
    }

    fun login(success: (Pair<WxTokenBean, WxUserInfoBean>, String?) -> Unit, failure: (Throwable) -> Unit) {
        // Without WeChat installed, failure runs at once and no callbacks are stored.
        if (!api.isWXAppInstalled) return failure(Exception("未安装微信"))
        loginSuccess = success
        loginFailure = failure
        // The state "login" returns in SendAuth.Resp.state and is passed to success as its second
        // argument.
        api.sendReq(SendAuth.Req().apply { scope = "snsapi_userinfo"; state = "login" })
    }

    fun pay(bean: WxPayBean, callback: (Boolean, Throwable?) -> Unit) {
        payCallback = callback
        api.sendReq(PayReq().apply {
            appId = bean.appId
            partnerId = bean.partnerId
            prepayId = bean.prepayId
            nonceStr = bean.nonceStr
            timeStamp = bean.timeStamp
            packageValue = bean.packageValue
            sign = bean.sign
        })
    }

    fun create(activity: Activity) {
        api.handleIntent(activity.intent, handler)
        // The activity only hands WeChat's intent on, so it finishes right afterwards.
        activity.finish()
    }

    private val handler = object : IWXAPIEventHandler {
        override fun onReq(req: BaseReq) {}

        override fun onResp(resp: BaseResp) {
            if (resp is PayResp) {
                // also returns the old value while it clears the field, so a repeated reply finds
                // null and calls nothing.
                val callback = payCallback.also { payCallback = null }
                // Success means errCode equals ERR_OK. A reply with no errStr passes no throwable.
                callback?.invoke(resp.errCode == BaseResp.ErrCode.ERR_OK, resp.errStr?.let { Exception(it) })
            } else if (resp is SendAuth.Resp) {
                val success = loginSuccess.also { loginSuccess = null }
                val failure = loginFailure.also { loginFailure = null }
                // A cancelled or refused sign-in calls only failure, with WeChat's text or a
                // default message.
                if (resp.errCode != BaseResp.ErrCode.ERR_OK) return failure?.invoke(Exception(resp.errStr ?: "登录已取消")) ?: Unit
                MainScope().launch {
                    try {
                        // fetchUser makes blocking requests on the IO dispatcher. An exception
                        // from either request or from parsing goes to failure on the main thread.
                        success?.invoke(withContext(Dispatchers.IO) { fetchUser(resp.code) }, resp.state)
                    } catch (e: Exception) {
                        failure?.invoke(e)
                    }
                }
            }
        }
    }

    private fun fetchUser(code: String): Pair<WxTokenBean, WxUserInfoBean> {
        // The first request exchanges the code for access_token and openid, and the second request
        // needs both of them.
        val token = get("https://api.weixin.qq.com/sns/oauth2/access_token?appid=$appId&secret=$secret&code=$code&grant_type=authorization_code", WxTokenBean::class.java)
        val info = get("https://api.weixin.qq.com/sns/userinfo?access_token=${token.access_token}&openid=${token.openid}", WxUserInfoBean::class.java)
        return Pair(token, info)
    }

    /**
     * use closes the response after its body is read, and Gson maps the JSON onto the given class.
     */
    private fun <T> get(url: String, type: Class<T>): T =
            OkHttpClient().newCall(Request.Builder().url(Url.host(url)).build()).execute().use { Gson().fromJson(it.body!!.string(), type) }
}
