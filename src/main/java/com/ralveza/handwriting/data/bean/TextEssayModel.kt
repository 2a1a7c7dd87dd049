/*
 * Immutable holder for the text content of one essay.
 */
package com.ralveza.handwriting.data.bean

data class TextEssayModel(
        val content: String
)
