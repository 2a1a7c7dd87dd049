package com.ralveza.handwriting.data.bean

/**
 * A content template category: its shown name, the type the server's essays are asked by, and
 * whether it is the chosen one.
 */
class ModelTextBean {
    @get:JvmName("isState")
    var state: Boolean = false
    var name: String = ""
    var param: String = ""
}
