package com.welsalia.base.net.convert

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.welsalia.common.net.ResultBase
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import java.io.IOException
import java.lang.reflect.Type

/**
 * Reads answers wrapped in the server's envelope and hands on its data; an envelope with a code
 * other than 200 throws [ApiException]. Methods marked [RawResponse] are left to the next factory.
 */
class ResultConverterFactory(private val gson: Gson = Gson()) : Converter.Factory() {

    override fun responseBodyConverter(type: Type, annotations: Array<out Annotation>, retrofit: Retrofit): Converter<ResponseBody, *>? {
        if (annotations.any { it is RawResponse }) return null
        val adapter = gson.getAdapter(TypeToken.getParameterized(ResultBase::class.java, type))
        return Converter<ResponseBody, Any?> { body ->
            val result = body.use { adapter.fromJson(it.charStream()) } as ResultBase<*>
            if (result.code != 200) throw ApiException(result.code, result.msg)
            result.data
        }
    }
}

class ApiException(val code: Int, message: String?) : IOException("$code: $message")
