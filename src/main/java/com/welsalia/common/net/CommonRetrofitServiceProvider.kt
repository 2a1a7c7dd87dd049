/*
 * Builds Retrofit services on one lazily created OkHttpClient. That client first adds the common
 * headers, then logs each call's method, URL and status. A request whose HTTP_LOG_LEVEL header is
 * NONE is not logged, and the header itself is removed before the request is sent.
 */
package com.welsalia.common.net

import com.ralveza.handwriting.data.net.HeaderParamsInterceptor
import com.ralveza.handwriting.data.net.NetConfig
import com.welsalia.base.net.convert.ResultConverterFactory
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import timber.log.Timber

/**
 * Retrofit clients of the API: the host setting (Url.host), the common headers, answers unwrapped
 * from the server's envelope. A request's "HTTP_LOG_LEVEL: NONE" header turns its log line off.
 */
open class CommonRetrofitServiceProvider {

    /**
     * A new Retrofit and MainApi are built on every read of this property, but all of them share
     * the one client.
     */
    val mainApi: MainApi
        get() = genRetrofitClient("${Url.API_SCHEMA}://${Url.API_DOMAIN}:${Url.API_PORT}/").create(MainApi::class.java)

    /**
     * Retrofit asks converter factories in the order they were added, so ResultConverterFactory
     * gets the first chance at each answer and Gson is the fallback.
     */
    fun genRetrofitClient(baseUrl: String): Retrofit = Retrofit.Builder()
            .baseUrl(Url.host(baseUrl))
            .client(client)
            .addConverterFactory(ResultConverterFactory())
            .addConverterFactory(GsonConverterFactory.create())
            .build()

    companion object {
        private val client: OkHttpClient by lazy {
            OkHttpClient.Builder()
                    .addInterceptor(HeaderParamsInterceptor(NetConfig.COMMON_HEADERS))
                    .addInterceptor(Interceptor { chain ->
                        val request = chain.request()
                        // The control header is stripped from the request that is sent, while the
                        // original request is kept for the check below.
                        val response = chain.proceed(request.newBuilder().removeHeader("HTTP_LOG_LEVEL").build())
                        // A missing header, or any value other than NONE, is logged.
                        if (request.header("HTTP_LOG_LEVEL") != "NONE") {
                            Timber.d("%s %s -> %d", request.method, request.url, response.code)
                        }
                        response
                    })
                    .build()
        }
    }
}
