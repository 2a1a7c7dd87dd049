package com.welsalia.common.plugin

import com.welsalia.common.AHZYApplication

/**
 * Store advertising conversion uploads (vivo / oppo), registered after the privacy policy is agreed.
 */
interface IStoreAdvertisingPlugin {

    fun init(application: AHZYApplication, baseUrl: String)

    suspend fun vivoStoreAdvertisingUserActionUpload(cvType: String)

    suspend fun oppoStoreAdvertisingUserActionUpload(cvType: String)
}
