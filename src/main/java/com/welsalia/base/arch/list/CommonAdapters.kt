package com.welsalia.base.arch.list

import com.welsalia.base.arch.list.adapter.CommonAdapter

/** A list adapter of one item layout, items compared as ListHelper.getSimpleItemCallback does. */
fun <T> createCommonAdapter(variableId: Int, layoutId: Int, clickVariableId: Int): CommonAdapter<T> =
    object : CommonAdapter<T>(ListHelper.getSimpleItemCallback(), variableId, clickVariableId) {
        override fun getLayoutId(viewType: Int): Int = layoutId
    }
