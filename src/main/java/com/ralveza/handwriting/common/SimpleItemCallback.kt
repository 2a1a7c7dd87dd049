/*
 * Tells a list differ whether two entries are the same item and whether their contents changed.
 * Keyed items match on key in both checks, so a keyed item whose other fields change still counts
 * as unchanged. Unkeyed items are matched by equality but are always reported as changed.
 */
package com.ralveza.handwriting.common

import android.annotation.SuppressLint

import com.welsalia.base.arch.list.ItemCallbackWithData
import com.welsalia.base.arch.list.KeyedItem

internal class SimpleItemCallback : ItemCallbackWithData<Any>() {

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: Any, newItem: Any) = if (oldItem is KeyedItem && newItem is KeyedItem) {
        oldItem.key == newItem.key
    } else {
        false
    }


    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        // Keyed items are compared by key, anything else by itself
        val compared = if (oldItem is KeyedItem && newItem is KeyedItem) {
            oldItem.key to newItem.key
        } else {
            oldItem to newItem
        }

        return compared.first == compared.second
    }

}
