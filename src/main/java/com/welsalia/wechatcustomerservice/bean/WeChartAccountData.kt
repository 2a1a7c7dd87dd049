/*
 * Holds account_list of Account entries; the list has no default.
 */
package com.welsalia.wechatcustomerservice.bean

data class WeChartAccountData(
	val account_list: List<Account>
) {

}
