package com.ralveza.handwriting.data.net

import com.welsalia.common.net.CommonRetrofitServiceProvider

class HandWriteRetrofitServiceProvider : CommonRetrofitServiceProvider() {
    /**
     * A new client is built on every access. "443" is non-empty, so ":443" is always appended to
     * the host.
     */
    val handWriteApi: HandWriteApi
        get() = genRetrofitClient(
            "https://api.service.example${"443".takeIf { it.isNotEmpty() }?.let { ":$it" } ?: ""}/"
        ).create(
            HandWriteApi::class.java
        )
}
