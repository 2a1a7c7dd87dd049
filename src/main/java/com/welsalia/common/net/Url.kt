package com.welsalia.common.net

import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

/**
 * The API host. The setting: the system property "api.host" (e.g. http://127.0.0.1:8080) takes the
 * place of the scheme, host and port of every URL built through [host]; unset, the coded hosts
 * are called.
 */
object Url {

    private val setting get() = System.getProperty("api.host")?.toHttpUrlOrNull()

    @JvmField
    val API_SCHEMA: String = setting?.scheme ?: "https"

    @JvmField
    val API_DOMAIN: String = setting?.host ?: "api.service.example"

    @JvmField
    val API_PORT: String = setting?.port?.toString() ?: "443"

    @JvmField
    val fonts = "$API_SCHEMA://$API_DOMAIN:$API_PORT/api/app/hand_write/v1/fonts"

    @JvmStatic
    fun host(url: String): String {
        val to = setting ?: return url
        return url.toHttpUrl().newBuilder().scheme(to.scheme).host(to.host).port(to.port).build().toString()
    }
}
