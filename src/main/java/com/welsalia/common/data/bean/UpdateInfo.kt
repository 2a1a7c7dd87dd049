package com.welsalia.common.data.bean

/**
 * The newest version the server offers; tipsStatus asks the app to tell the user about it.
 */
data class UpdateInfo(
        val versionCode: Int? = null,
        val versionName: String? = null,
        val tipsStatus: Boolean? = null,
        val content: String? = null
)
