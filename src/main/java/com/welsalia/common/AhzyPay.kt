package com.welsalia.common

import android.app.Activity
import android.widget.Toast
import android.app.AlertDialog
import com.welsalia.common.data.bean.User
import com.welsalia.common.data.bean.WxPayBean
import com.welsalia.common.net.MainApi
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent.inject

/**
 * Pay and update steps of AhzyLib: the server signs a WeChat order, the WeChat plugin pays it,
 * PayOrderCheck confirms it with the server. The callbacks run on the main thread.
 */
internal suspend fun payAndCheckOrder(app: AHZYApplication, goodId: Long, user: User, price: Double, callback: (Boolean, String) -> Unit) {
    val plugin = AhzyLib.mWeChatLoginPayPlugin ?: return callback(false, "please register wechat plugin first!!!")
    val mainApi: MainApi by inject(MainApi::class.java)
    try {
        val order = mainApi.createWeChatOrder(goodId, price)
        plugin.wePay(WxPayBean(order.appid, order.partnerid, order.prepayid, order.noncestr, order.timestamp, order.packageValue, order.sign)) { success, throwable ->
            MainScope().launch {
                if (success) PayOrderCheck(mainApi, order, callback).run()
                else notifyPayFailure(callback, Exception(throwable?.message ?: "支付未完成"))
            }
        }
    } catch (e: Exception) {
        notifyPayFailure(callback, e)
    }
}

internal fun notifyPaySuccess(callback: (Boolean, String) -> Unit) = callback(true, "支付成功")

internal fun notifyPayFailure(callback: (Boolean, String) -> Unit, e: Exception) = callback(false, e.message ?: "支付失败")

/**
 * Offers a newer version (the server's update info) in a dialog; with alwaysShowDialog, says so
 * when the installed one is the newest. Returns whether a newer version exists.
 */
internal fun showAppUpdateDialog(app: AHZYApplication, alwaysShowDialog: Boolean, activity: Activity?): Boolean {
    val info = AhzyLib.mUpdateInfo ?: return false
    val newer = (info.versionCode ?: 0) > app.versionCode
    if (activity == null) return newer
    if (newer && (alwaysShowDialog || info.tipsStatus == true)) {
        AlertDialog.Builder(activity)
                .setTitle("发现新版本 ${info.versionName ?: ""}")
                .setMessage(info.content ?: "")
                .setPositiveButton("去更新") { _, _ -> AhzyLib.gotoAppStore(activity) }
                .setNegativeButton("取消", null)
                .show()
    } else if (!newer && alwaysShowDialog) {
        Toast.makeText(activity, "已是最新版本", Toast.LENGTH_SHORT).show()
    }
    return newer
}
