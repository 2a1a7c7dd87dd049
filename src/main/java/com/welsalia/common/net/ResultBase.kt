package com.welsalia.common.net

/**
 * The server's envelope around every answer: code 200 with data, or another code with msg.
 */
open class ResultBase<T> {
    var code: Int = 0
    var msg: String? = null
    var data: T? = null
}
