/*
 * A process-wide singleton that fronts the WeChat login and pay, share, phone-login and
 * store-advertising plugins and the backend MainApi. Each plugin sits in a nullable field that its
 * register method sets. Calls made before registration either do nothing through safe calls or
 * report failure through the callback. The Application and MainApi are pulled from Koin on every
 * call, so Koin must be started before any method runs. The signed-in user lives in AhzySpHelper;
 * init copies its token into the shared Authorization header and logout clears it. Update info is
 * fetched at most once and then cached.
 */
package com.welsalia.common

import android.app.Activity
import android.app.Application
import android.content.Context

import com.welsalia.common.common.AhzySpHelper
import com.welsalia.common.data.bean.GoodInfo
import com.welsalia.common.data.bean.UpdateInfo
import com.welsalia.common.data.bean.User
import com.welsalia.common.net.MainApi
import com.ralveza.handwriting.data.net.NetConfig
import com.welsalia.common.plugin.IPhoneLoginPlugin
import com.welsalia.common.plugin.ISharePlugin
import com.welsalia.common.plugin.ISharePlugin.ShareListener
import com.welsalia.common.plugin.ISharePlugin.SharePlatform
import com.welsalia.common.plugin.IStoreAdvertisingPlugin
import com.welsalia.common.plugin.IWeChatLoginPayPlugin
import com.welsalia.common.util.SwitchUtil
import com.welsalia.common.util.ChannelUtil
import com.welsalia.common.util.UpdateUtil

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.koin.java.KoinJavaComponent.inject

import timber.log.Timber

object AhzyLib {

    /**
     * Null until registerWeChatLoginPayPlugin runs; while null, login answers its callback with
     * failure instead of starting a login.
     */
    internal var mWeChatLoginPayPlugin: IWeChatLoginPayPlugin? = null
    private var mSharePlugin: ISharePlugin? = null
    private var mStoreAdvertisingPlugin: IStoreAdvertisingPlugin? = null
    private var mPhoneLoginPlugin: IPhoneLoginPlugin? = null
    /**
     * Cached result of queryUpdateInfo. Once it is set it is never fetched again in this process;
     * a failed fetch leaves it null, so the next call retries.
     */
    internal var mUpdateInfo: UpdateInfo? = null
    /**
     * Default config used until init supplies one.
     */
    private var mAhzyConfig: AhzyConfig = AhzyConfig()

    internal val ahzyConfig: AhzyConfig
        get() = mAhzyConfig

    fun init(ahzyConfig: AhzyConfig? = null) {
        // Passing null keeps the current config, whether that is the default or one set by an
        // earlier init.
        if (ahzyConfig != null) mAhzyConfig = ahzyConfig
        val context: Application by inject(Application::class.java)
        // With no stored user the header is set to null, so requests go out without a token until
        // login.
        NetConfig.COMMON_HEADERS["Authorization"] = AhzySpHelper.getUser(context)?.token
    }

    fun getUmengChannel(context: Context): String {
        return ChannelUtil.getUmengChannel(context)
    }

    fun registerWeChatLoginPayPlugin(iWeChatLoginPayPlugin: IWeChatLoginPayPlugin, appId: String, appSecret: String) {
        // Re-registering replaces the earlier plugin, and the new one is initialised with the Koin
        // Application.
        mWeChatLoginPayPlugin = iWeChatLoginPayPlugin
        val context: Application by inject(Application::class.java)
        mWeChatLoginPayPlugin?.init(context, appId, appSecret)
    }

    fun registerSharePlugin(iSharePlugin: ISharePlugin, wechatAppId: String, wechatAppSecret: String, qqAppId: String, qqAppSecret: String) {
        mSharePlugin = iSharePlugin
        val context: Application by inject(Application::class.java)
        mSharePlugin?.init(context, wechatAppId, wechatAppSecret, qqAppId, qqAppSecret)
    }

    fun registerStoreAdvertisingPlugin(iStoreAdvertisingPlugin: IStoreAdvertisingPlugin) {
        val context: Application by inject(Application::class.java)
        // The agreement check runs before the field is assigned, so a throw here leaves any
        // earlier plugin in place.
        if (!AhzySpHelper.isAgreement(context)) {
            throw Throwable("please register storeAdvertisingPlugin after privacy policy agreed")
        }
        mStoreAdvertisingPlugin = iStoreAdvertisingPlugin
        // The cast requires the Koin-provided Application to be an AHZYApplication. Otherwise it
        // throws ClassCastException.
        val app = context as AHZYApplication
        mStoreAdvertisingPlugin?.init(app, if (app.isDebug()) "https://ads.example" else "https://ads.example")
    }

    @Throws(Throwable::class)
    fun registerPhoneLoginPlugin(phoneLoginPlugin: IPhoneLoginPlugin, aliAppKey: String, aliAppSecret: String,
                                 umengAutoPhoneLoginAppKey: String? = null, umengAutoPhoneLoginSecret: String? = null, umengPhoneLoginSecret: String?) {
        val context: Application by inject(Application::class.java)
        // The cast comes before the agreement check, so a non-AHZYApplication throws
        // ClassCastException even when the policy is not yet agreed.
        val application = context as AHZYApplication
        if (!AhzySpHelper.isAgreement(application)) {
            throw Throwable("please register phoneLoginPlugin after privacy policy agreed")
        }
        mPhoneLoginPlugin = phoneLoginPlugin
        mPhoneLoginPlugin?.init(application, aliAppKey, aliAppSecret, umengAutoPhoneLoginAppKey, umengAutoPhoneLoginSecret, umengPhoneLoginSecret)
    }

    /**
     * The vivo and oppo activation types share the value "ACTIVATION"; only the pay types differ.
     */
    const val VIVO_CV_TYPE_ACTIVATION = "ACTIVATION"
    const val VIVO_CV_TYPE_API_PAY = "API_PAY"
    const val OPPO_CV_TYPE_ACTIVATION = "ACTIVATION"
    const val OPPO_CV_TYPE_API_PAY = "OPPO_API_PAY"

    /**
     * Returns null without a network call when no token is saved. Otherwise it refreshes the user
     * from the server, and any error from queryUserInfo propagates to the caller.
     */
    suspend fun autoLogin(): User? {
        val context: Application by inject(Application::class.java)
        if (AhzySpHelper.getUser(context)?.token == null) {
            return null
        }
        return queryUserInfo(context)
    }

    fun login(callback: (Boolean, User?, String?) -> Unit) {
        val context: Application by inject(Application::class.java)
        val app = context as AHZYApplication
        // The result reaches the caller through WeChatLoginCallback, which is given the
        // Application along with the callback.
        if (mWeChatLoginPayPlugin != null) {
            mWeChatLoginPayPlugin!!.weChatLogin(WeChatLoginCallback(callback, app))
        } else {
            callback.invoke(false, null, "please register wechat plugin first!!!")
        }
    }

    fun getUserInfo(context: Context): User? {
        return AhzySpHelper.getUser(context)
    }

    /**
     * Local only: unlike logout, it makes no server call.
     */
    fun clearUserInfo(context: Context) {
        AhzySpHelper.logout(context)
        NetConfig.COMMON_HEADERS["Authorization"] = null
    }

    fun userIsVip(context: Context): Boolean {
        // A missing user or a null mStatus both count as not VIP.
        return (getUserInfo(context)?.mStatus ?: false)
    }

    /** Whether VIP sales are hidden on this install's channel: the online switch "vip_hidden". */
    fun isVipHidden(context: Context): Boolean = SwitchUtil.isSwitchOn("vip_hidden")

    /**
     * 查询用户权益信息
     */
    suspend fun queryUserInfo(context: Context): User {
        val mainApi: MainApi by inject(MainApi::class.java)
        val user = mainApi.getUserInfo()
        val savedUser = getUserInfo(context)
        // The server response's token is always replaced by the saved one; with no saved user the
        // stored token becomes null.
        user.token = savedUser?.token
        AhzySpHelper.setUser(context, user)
        return user
    }

    suspend fun logout() {
        val mainApi: MainApi by inject(MainApi::class.java)
        // The server call comes first, so if it throws, the local user and the header stay as they
        // were.
        mainApi.logout()
        val context: Application by inject(Application::class.java)
        AhzySpHelper.logout(context)
        NetConfig.COMMON_HEADERS["Authorization"] = null
    }

    suspend fun getGoodList(goodGroupId: String): List<GoodInfo> {
        val mainApi: MainApi by inject(MainApi::class.java)
        return mainApi.getGoodList(goodGroupId)
                .filter { it.displaySwitch == true }
                .sortedWith(GoodListComparator())
    }

    suspend fun getGoodListWithOutToken(goodGroupId: String): List<GoodInfo> {
        val mainApi: MainApi by inject(MainApi::class.java)
        // Same filter as getGoodList, but through the tokenless endpoint and with its own
        // comparator.
        return mainApi.getGoodListWithOutToken(goodGroupId)
                .filter { it.displaySwitch == true }
                .sortedWith(GoodListWithOutTokenComparator())
    }

    suspend fun getGoodInfo(goodId: Long): GoodInfo? {
        val mainApi: MainApi by inject(MainApi::class.java)
        return mainApi.getGoodInfo(goodId)
    }

    fun pay(goodId: Long, price: Double, callback: (Boolean, String) -> Unit) {
        val context: Application by inject(Application::class.java)
        val app = context as AHZYApplication
        val user = AhzySpHelper.getUser(app)
        // With no stored user it fails at once and starts no coroutine.
        if (user == null) {
            callback.invoke(false, "please login first!!!")
            return
        }
        // The outcome reaches the caller through callback, which is passed on to payAndCheckOrder.
        MainScope().launch {
            payAndCheckOrder(app, goodId, user, price, callback)
        }
    }

    private suspend fun queryUpdateInfo(app: AHZYApplication) {
        // A cached value skips the request, so later server changes are not seen until the process
        // restarts.
        if (mUpdateInfo != null) {
            return
        }
        try {
            val mainApi: MainApi by inject(MainApi::class.java)
            val appId = app.packetSha
            val channel = getUmengChannel(app)
            mUpdateInfo = mainApi.queryUpdateInfo(appId, channel)
        } catch (e: Exception) {
            Timber.d("isNeedTipUpdate, e: ${e.message}")
        }
    }

    suspend fun checkAppUpdate(activity: Activity?, alwaysShowDialog: Boolean = false): Boolean {
        val context: Application by inject(Application::class.java)
        val app = context as AHZYApplication
        queryUpdateInfo(app)
        // Returns false when no update info could be fetched. Otherwise the dialog decision runs
        // on the main thread because it may show UI.
        if (mUpdateInfo == null) return false
        return withContext(Dispatchers.Main) {
            showAppUpdateDialog(app, alwaysShowDialog, activity)
        }
    }

    suspend fun isNeedTipUpdate(): Boolean {
        val context: Application by inject(Application::class.java)
        val app = context as AHZYApplication
        queryUpdateInfo(app)
        // Example: a server versionCode of 12 against an installed 11 returns tipsStatus. Missing
        // info counts as 0, so with a positive installed versionCode the result is false.
        if ((mUpdateInfo?.versionCode ?: 0) > app.versionCode) {
            return mUpdateInfo?.tipsStatus ?: false
        }
        return false
    }

    /**
     * 安卓应用商店更新
     */
    fun gotoAppStore(context: Context, gotoOtherAppStore: Boolean = false): Boolean {
        // The phone brand's store is tried first; the generic store is tried only when that
        // returns false.
        return UpdateUtil.gotoPhoneBrandStore(context)
                || UpdateUtil.gotoAppStore(context, gotoOtherAppStore)
    }

    fun shareH5(activity: Activity, url: String, title: String, desc: String, thumbImage: Any? = null,
                sharePlatform: SharePlatform? = null, shareListener: ShareListener? = null) {
        // The extra boolean is true exactly when no platform is given. Every share method does
        // nothing when no share plugin is registered.
        mSharePlugin?.shareH5(activity, url, title, desc, thumbImage, sharePlatform == null, sharePlatform, shareListener)
    }

    fun shareImage(activity: Activity, image: Any, title: String? = null, thumbImage: Any? = null,
                   sharePlatform: SharePlatform? = null, shareListener: ShareListener? = null) {
        mSharePlugin?.shareImage(activity, image, title, thumbImage, sharePlatform == null, sharePlatform, shareListener)
    }

    fun shareMusic(activity: Activity, musicUrl: String, musicJumpUrl: String, title: String? = null,
                   desc: String? = null, thumbImage: Any? = null,
                   sharePlatform: SharePlatform? = null, shareListener: ShareListener? = null) {
        mSharePlugin?.shareMusic(activity, musicUrl, musicJumpUrl, title, desc, thumbImage, sharePlatform == null, sharePlatform, shareListener)
    }

    fun shareVideo(activity: Activity, videoUrl: String, title: String? = null, desc: String? = null,
                   thumbImage: Any? = null, sharePlatform: SharePlatform? = null, shareListener: ShareListener? = null) {
        mSharePlugin?.shareVideo(activity, videoUrl, title, desc, thumbImage, sharePlatform == null, sharePlatform, shareListener)
    }

    fun releaseShare(activity: Activity) {
        mSharePlugin?.release(activity)
    }

    suspend fun storeAdvertisingUserActiveUpload() {
        val app: Application by inject(Application::class.java)
        val umengChannel = getUmengChannel(app)
        // Only the vivo and oppo channels upload; any other channel, or an unregistered plugin,
        // leads to no call.
        if (umengChannel == "vivo") {
            mStoreAdvertisingPlugin?.vivoStoreAdvertisingUserActionUpload(VIVO_CV_TYPE_ACTIVATION)
        } else if (umengChannel == "oppo") {
            mStoreAdvertisingPlugin?.oppoStoreAdvertisingUserActionUpload(OPPO_CV_TYPE_ACTIVATION)
        }
    }

    /**
     * Called by PayOrderCheck after the order status query succeeds.
     */
    internal suspend fun storeAdvertisingUserPayUpload() {
        val app: Application by inject(Application::class.java)
        val umengChannel = getUmengChannel(app)
        if (umengChannel == "vivo") {
            mStoreAdvertisingPlugin?.vivoStoreAdvertisingUserActionUpload(VIVO_CV_TYPE_API_PAY)
        } else if (umengChannel == "oppo") {
            mStoreAdvertisingPlugin?.oppoStoreAdvertisingUserActionUpload(OPPO_CV_TYPE_API_PAY)
        }
    }

    fun phoneAutoLogin(context: Context, callback: (retCode: Int, token: String?, msg: String?) -> Unit): Any? {
        // Returns null when no phone plugin is registered, and the callback is then never invoked.
        return mPhoneLoginPlugin?.autoPhoneLogin(context, callback)
    }

    fun sendPhoneCode(smsTemplateCode: String, phone: String, callback: (retCode: Int, msg: String?) -> Unit) {
        // With no phone plugin registered, the callback is never invoked.
        mPhoneLoginPlugin?.sendPhoneCode(smsTemplateCode, phone, callback)
    }

    fun phoneCodeLogin(phone: String, phoneCode: String, callback: (retCode: Int, msg: String?) -> Unit) {
        mPhoneLoginPlugin?.phoneCodeLogin(phone, phoneCode, callback)
    }
}
