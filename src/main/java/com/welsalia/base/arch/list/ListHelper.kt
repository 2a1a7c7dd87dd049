package com.welsalia.base.arch.list

import androidx.recyclerview.widget.DiffUtil
import com.ralveza.handwriting.common.SimpleItemCallback

object ListHelper {
    /** Compares keyed items by key and other items by identity. */
    @Suppress("UNCHECKED_CAST")
    fun <T> getSimpleItemCallback(): DiffUtil.ItemCallback<T> = SimpleItemCallback() as DiffUtil.ItemCallback<T>
}
