package com.ralveza.handwriting.data.net

import com.welsalia.common.net.CommonRetrofitServiceProvider

class HandWriteRetrofitServiceProvider : CommonRetrofitServiceProvider() {
    /**
     * A new client is built on every access.
     */
    val handWriteApi: HandWriteApi
        get() = genRetrofitClient(
            "https://api.service.example:443/"
        ).create(
            HandWriteApi::class.java
        )
}
