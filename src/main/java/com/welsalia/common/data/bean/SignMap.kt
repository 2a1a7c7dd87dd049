package com.welsalia.common.data.bean

/**
 * A WeChat Pay order as the server signs it: what the WeChat SDK needs to pay it.
 */
data class SignMap(
        val appid: String = "",
        val partnerid: String = "",
        val prepayid: String = "",
        val noncestr: String = "",
        val timestamp: String = "",
        val packageValue: String = "",
        val sign: String = ""
)
