/*
 * WeChat profile from the plugin's sign-in, sent as the body of MainApi.weChatLogin.
 */
package com.welsalia.common.data.bean

data class WxUserInfoBean(
        val city: String?,
        val country: String?,
        val headimgurl: String?,
        val nickname: String?,
        val openid: String?,
        val privilege: List<String>?,
        val province: String?,
        val sex: Int?,
        val unionid: String?
)
