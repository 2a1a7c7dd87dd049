package com.ralveza.handwriting.data.bean

/**
 * Only fonts is reassignable; every list and prefix may be null.
 */
data class FontDataModel(
        var fonts: List<String>? = null,
        val icons: List<String>? = null,
        val fontPrefix: String? = null,
        val iconPrefix: String? = null,
)
