package com.ralveza.handwriting.data.bean

/**
 * Only fonts is reassignable; every list and prefix may be null. The older version's font list
 * (v1) names each font in fontsCN and its file in fontsEN, under one prefix.
 */
data class FontDataModel(
        var fonts: List<String>? = null,
        val icons: List<String>? = null,
        val fontPrefix: String? = null,
        val iconPrefix: String? = null,
        val fontsCN: List<String>? = null,
        val fontsEN: List<String>? = null,
        val prefix: String? = null,
)
