/*
 * Declares what a share plugin must provide: one init with the WeChat and QQ keys, then a call per
 * content kind (web page, image, music, video), each taking either a fixed platform or a panel
 * choice and reporting back through ShareListener. Images are typed Any, so the forms accepted are
 * up to the implementation.
 */
package com.welsalia.common.plugin

import android.app.Activity
import android.app.Application

/**
 * Sharing to WeChat / QQ, registered with AhzyLib.registerSharePlugin. showPanel is true when no
 * platform is given: the plugin then lets the user pick one.
 */
interface ISharePlugin {

    fun init(application: Application, wechatAppId: String, wechatAppSecret: String, qqAppId: String, qqAppSecret: String)

    fun shareH5(activity: Activity, url: String, title: String, desc: String, thumbImage: Any?,
                showPanel: Boolean, sharePlatform: SharePlatform?, shareListener: ShareListener?)

    fun shareImage(activity: Activity, image: Any, title: String?, thumbImage: Any?,
                   showPanel: Boolean, sharePlatform: SharePlatform?, shareListener: ShareListener?)

    fun shareMusic(activity: Activity, musicUrl: String, musicJumpUrl: String, title: String?, desc: String?,
                   thumbImage: Any?, showPanel: Boolean, sharePlatform: SharePlatform?, shareListener: ShareListener?)

    fun shareVideo(activity: Activity, videoUrl: String, title: String?, desc: String?, thumbImage: Any?,
                   showPanel: Boolean, sharePlatform: SharePlatform?, shareListener: ShareListener?)

    fun release(activity: Activity)

    interface ShareListener {
        // Gets the platform that was used, which matters when showPanel let the user choose it.
        fun onResult(platform: SharePlatform, success: Boolean)
    }

    enum class SharePlatform {
        WECHAT, WECHAT_CIRCLE, QQ, QZONE
    }
}
