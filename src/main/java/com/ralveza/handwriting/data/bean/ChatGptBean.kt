/*
 * Holds a single nullable count, which starts at zero.
 */
package com.ralveza.handwriting.data.bean

data class ChatGptBean(
        var count: Int? = 0
)
