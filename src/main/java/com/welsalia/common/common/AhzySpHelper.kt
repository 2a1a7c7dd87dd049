/*
 * Stores the signed-in user as Gson JSON and the consent flag through SPUtils. The empty string
 * under the user key means no one is signed in.
 */
package com.welsalia.common.common

import android.content.Context
import com.google.gson.Gson
import com.welsalia.common.data.bean.User
import com.welsalia.common.util.SPUtils

/**
 * The library's stored state: the signed-in user (with its token) and the privacy-policy consent.
 */
object AhzySpHelper {

    private const val KEY_USER = "user"
    private const val KEY_AGREEMENT = "isAgreement"

    fun isAgreement(context: Context): Boolean = SPUtils.get(context, KEY_AGREEMENT, false) as Boolean

    fun setAgreement(context: Context, agreed: Boolean) = SPUtils.put(context, KEY_AGREEMENT, agreed)

    /**
     * An empty stored value gives null. Because logout writes an empty string, getUser returns
     * null after logout.
     */
    fun getUser(context: Context): User? =
            (SPUtils.get(context, KEY_USER, "") as String).takeIf { it.isNotEmpty() }?.let { Gson().fromJson(it, User::class.java) }

    fun setUser(context: Context, user: User) = SPUtils.put(context, KEY_USER, Gson().toJson(user))

    fun logout(context: Context) = SPUtils.put(context, KEY_USER, "")
}
