/*
 * WeChat's token answer from the plugin's sign-in; only access_token reaches the server.
 */
package com.welsalia.common.data.bean

data class WxTokenBean(
        val access_token: String,
        val errcode: Int?,
        val errmsg: String?,
        val expires_in: Int?,
        val refresh_token: String,
        val openid: String,
        val scope: String,
        val unionid: String
)
