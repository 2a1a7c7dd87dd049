package com.welsalia.base.arch.list

/** An item whose key tells list items apart. */
interface KeyedItem {
    val key: Any?
}
