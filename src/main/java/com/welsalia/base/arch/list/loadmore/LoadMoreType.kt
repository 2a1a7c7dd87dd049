package com.welsalia.base.arch.list.loadmore

/** How a list fetches more items at its end; NONE: the loader returns the whole list. */
enum class LoadMoreType {
    NONE
}
