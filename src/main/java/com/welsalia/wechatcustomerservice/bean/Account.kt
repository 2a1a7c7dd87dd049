/*
 * One customer-service account record; every field defaults to empty or false.
 */
package com.welsalia.wechatcustomerservice.bean

data class Account(
	val avatar: String = "",
	val manage_privilege: Boolean = false,
	val name: String = "",
	val open_kfid: String = "",
	val url: String = ""
)
