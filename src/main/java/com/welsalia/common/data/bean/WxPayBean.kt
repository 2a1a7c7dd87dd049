/*
 * The fields the WeChat plugin's wePay takes, copied from the server's SignMap.
 */
package com.welsalia.common.data.bean

data class WxPayBean(
        val appId: String,
        val partnerId: String,
        val prepayId: String,
        val nonceStr: String,
        val timeStamp: String,
        val packageValue: String,
        val sign: String
)
