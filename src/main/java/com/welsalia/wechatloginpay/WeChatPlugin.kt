/*
 * Adapts the module's WechatUtil to the common IWeChatLoginPayPlugin interface by converting
 * between the module's bean classes and the common ones. init passes the context, app ID and
 * secret straight to WechatUtil. Login results come through either WechatUtil's success lambda or
 * its failure lambda, and both end in one three-argument callback. A payment request is copied
 * field by field into the module's own WxPayBean, and its result is logged and forwarded.
 */
package com.welsalia.wechatloginpay

import android.content.Context
import com.welsalia.common.data.bean.WxPayBean
import com.welsalia.common.data.bean.WxTokenBean
import com.welsalia.common.data.bean.WxUserInfoBean
import com.welsalia.common.plugin.IWeChatLoginPayPlugin
import timber.log.Timber

class WeChatPlugin : IWeChatLoginPayPlugin {

    override fun init(context: Context, appID: String, secret: String) {
        WechatUtil.init(context, appID, secret)
    }

    override fun weChatLogin(callback: (isSuccess: Boolean, data: Pair<WxTokenBean, WxUserInfoBean>?, throwable: Throwable?) -> Unit) {
        // The first lambda receives the login data as a token/user-info pair. The second lambda
        // receives only a throwable.
        WechatUtil.login({ data, state ->
            // Map the module's beans to the common beans; a missing required token field reports a failure
            try {
                // The caller's callback runs inside the try block. If that callback throws while
                // handling a success, the catch below calls it a second time with false.
                callback(
                    true,
                    data.let {
                        Pair(
                            it.first.let { token ->
                                WxTokenBean(
                                    access_token = token.access_token!!,
                                    errcode = token.errcode,
                                    errmsg = token.errmsg,
                                    expires_in = token.expires_in,
                                    refresh_token = token.refresh_token!!,
                                    openid = token.openid!!,
                                    scope = token.scope!!,
                                    unionid = token.unionid!!
                                )
                            },
                            it.second.let { wxInfo ->
                                WxUserInfoBean(
                                    city = wxInfo.city,
                                    country = wxInfo.country,
                                    headimgurl = wxInfo.headimgurl,
                                    nickname = wxInfo.nickname,
                                    openid = wxInfo.openid,
                                    privilege = wxInfo.privilege,
                                    province = wxInfo.province,
                                    sex = wxInfo.sex,
                                    unionid = wxInfo.unionid
                                )
                            }
                        )
                    },
                    null,
                )
            } catch (e: Exception) {
                // This is reached by the NullPointerException from any null required token field,
                // or by anything else thrown during mapping.
                callback(false, null, e)
            }
        }, {
            // On the failure path, WechatUtil's throwable is passed through unchanged and the data
            // is null.
            callback(false, null, it)
        })
    }

    override fun wePay(wxPayBean: WxPayBean, callback: (isSuccess: Boolean, thr: Throwable?) -> Unit) {
        // The fully qualified name is needed because the imported common WxPayBean has the same
        // simple name.
        WechatUtil.pay(com.welsalia.wechatloginpay.bean.WxPayBean(
            appId = wxPayBean.appId,
            partnerId = wxPayBean.partnerId,
            prepayId = wxPayBean.prepayId,
            nonceStr = wxPayBean.nonceStr,
            timeStamp = wxPayBean.timeStamp,
            packageValue = wxPayBean.packageValue,
            sign = wxPayBean.sign
        )) { success, throwable ->
            Timber.d("wePay, success: $success, throwable: $throwable")
            // Success and throwable are forwarded exactly as received.
            callback(success, throwable)
        }
    }
}
