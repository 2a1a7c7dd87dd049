/*
 * Holds fixed string keys, a splash ad position id and a per-channel map of agreement addresses.
 */
package com.ralveza.handwriting.data.constant

import com.welsalia.common.net.Url

object AdConstants {

    const val MEMBER_COUNT_DOWN_FLAG = "member_count_down"

    //引导页
    const val GUIDE_PAGE = "guide_page"

    // 开屏广告位id
    const val AD_POSITION_SPLASH = "b63315d347764c"


    /**
     * This is a getter, so the map is rebuilt on every read. Each channel key maps to its address
     * after it passes through Url.host. A channel missing from the map gives null from get.
     */
    val SERVICE_PROTOCOL: Map<String, String> get() = mapOf(
        "test" to "http://agreement.example:8080/#/news/members_agreement/huawei/373",
        "xiaomi" to "http://agreement.example:8080/#/news/members_agreement/huawei/373",
        "huawei" to "http://agreement.example:8080/#/news/members_agreement/huawei/373",
        "vivo" to "http://agreement.example:8080/#/news/members_agreement/huawei/373",
        "oppo" to "http://agreement.example:8080/#/news/members_agreement/huawei/373",
        "qq" to "http://agreement.example:8080/#/news/members_agreement/huawei/373",
        "baidu" to "http://agreement.example:8080/#/news/members_agreement/huawei/373"
    ).mapValues { Url.host(it.value) }

}
