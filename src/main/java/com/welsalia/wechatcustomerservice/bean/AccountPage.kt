/*
 * Paging values offset and limit, both defaulting to zero.
 */
package com.welsalia.wechatcustomerservice.bean

data class AccountPage(
	val offset: Int = 0,
	val limit: Int = 0
)
