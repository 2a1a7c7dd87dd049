/*
 * Global mutable header map that any code may edit or replace.
 */
package com.ralveza.handwriting.data.net

object NetConfig {
    //接口请求时添加的header
    var COMMON_HEADERS: MutableMap<String, Any?> = mutableMapOf()
}
