package com.welsalia.common.plugin

import android.content.Context
import com.welsalia.common.AHZYApplication

/**
 * Phone number sign-in (one-tap and SMS code), registered after the privacy policy is agreed.
 */
interface IPhoneLoginPlugin {

    fun init(application: AHZYApplication, aliAppKey: String, aliAppSecret: String,
             umengAutoPhoneLoginAppKey: String?, umengAutoPhoneLoginSecret: String?, umengPhoneLoginSecret: String?)

    fun autoPhoneLogin(context: Context, callback: (retCode: Int, token: String?, msg: String?) -> Unit): Any?

    fun sendPhoneCode(smsTemplateCode: String, phone: String, callback: (retCode: Int, msg: String?) -> Unit)

    fun phoneCodeLogin(phone: String, phoneCode: String, callback: (retCode: Int, msg: String?) -> Unit)
}
