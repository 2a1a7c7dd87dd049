package com.ralveza.handwriting.data.bean

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * createTime defaults to construction time, in epoch milliseconds.
 */
@Parcelize
data class ArticleEntity(
        var createTime: Long = System.currentTimeMillis(),
        var type: String? = null,
        var maxToken: Int? = null,
        var summary: String? = null,
        var result: String? = null
) : Parcelable
