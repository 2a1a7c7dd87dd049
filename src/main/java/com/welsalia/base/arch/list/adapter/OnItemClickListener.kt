package com.welsalia.base.arch.list.adapter

import android.view.View

interface OnItemClickListener<T> {
    /** itemView is the item's root, view the clicked view inside it. */
    fun onItemClick(itemView: View, view: View, t: T, position: Int)

    /** Returns whether the long click was handled. */
    fun onItemLongClick(itemView: View, view: View, t: T, position: Int): Boolean = false
}
