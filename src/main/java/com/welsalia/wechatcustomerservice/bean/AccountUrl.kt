/*
 * Wraps a single open_kfid string, which defaults to empty.
 */
package com.welsalia.wechatcustomerservice.bean

data class AccountUrl(
	val open_kfid:String=""
)
