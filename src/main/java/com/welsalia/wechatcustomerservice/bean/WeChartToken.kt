/*
 * Access token with its expires_in value, defaulting to empty and zero.
 */
package com.welsalia.wechatcustomerservice.bean

data class WeChartToken(
	val access_token: String = "",
	val expires_in: Long = 0L
)
