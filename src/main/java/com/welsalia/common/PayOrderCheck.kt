/*
 * Confirms an order with the backend by its prepay id and the configured store type. It then
 * uploads the pay event and reports the outcome on the main thread.
 */
package com.welsalia.common

import com.welsalia.common.data.bean.SignMap
import com.welsalia.common.net.MainApi

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import timber.log.Timber

internal class PayOrderCheck(
        private val mainApi: MainApi,
        private val orderResp: SignMap,
        private val callback: (Boolean, String) -> Unit
) {

    suspend fun run() {
        // An exception from either the status query or the pay upload counts as a payment failure.
        try {
            mainApi.queryWeChatOrderStatus(orderResp.prepayid, AhzyLib.ahzyConfig.storeType.name)
            AhzyLib.storeAdvertisingUserPayUpload()
            withContext(Dispatchers.Main) {
                notifyPaySuccess(callback)
            }
        } catch (e: Exception) {
            Timber.d("order fail: ${e.message}")
            withContext(Dispatchers.Main) {
                notifyPayFailure(callback, e)
            }
        }
    }
}
