/*
 * Immutable value of four required strings: type, content, device number and channel.
 */
package com.ralveza.handwriting.data.bean

data class ChatGptReq(
        val type: String,
        val content: String,
        val deviceNum: String,
        val channel: String
)
