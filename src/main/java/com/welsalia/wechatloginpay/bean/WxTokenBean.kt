package com.welsalia.wechatloginpay.bean

/**
 * WeChat's answer to the sign-in code (sns/oauth2/access_token); errcode is set on failure.
 */
data class WxTokenBean(
        val access_token: String? = null,
        val errcode: Int? = null,
        val errmsg: String? = null,
        val expires_in: Int? = null,
        val refresh_token: String? = null,
        val openid: String? = null,
        val scope: String? = null,
        val unionid: String? = null
)
