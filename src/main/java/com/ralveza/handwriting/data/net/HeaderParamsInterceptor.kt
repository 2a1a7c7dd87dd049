/*
 * Adds every non-null entry of a fixed header map to each outgoing request, then passes the
 * rebuilt request down the OkHttp chain.
 */
package com.ralveza.handwriting.data.net

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class HeaderParamsInterceptor(private val headers: Map<String, Any?>) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        return chain.proceed(processToHeader(request))
    }

    private fun processToHeader(request: Request): Request {
        val resultBuilder = request.newBuilder()
        try {
            // Provider the network parameters

            for (key in headers.keys) {
                // Null values are skipped by continue, and the others are sent as toString().
                // addHeader appends, so a header already on the request keeps both values.
                resultBuilder.addHeader(key, headers[key]?.toString() ?: continue)
            }
            return buildRequest(resultBuilder)
        } catch (e: Exception) {
            e.printStackTrace()
            throw IOException("make header fail-->" + e.message)
        }
    }

    private fun buildRequest(resultBuilder: Request.Builder): Request {
        return resultBuilder.build()
    }
}
