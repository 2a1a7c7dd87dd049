/*
 * Pairs a GoodInfo with an observable selection flag that starts unselected and is left out of
 * equals and copy.
 */
package com.ralveza.handwriting.data.bean

import androidx.databinding.ObservableBoolean

import com.welsalia.common.data.bean.GoodInfo

data class GoodInfoWrap(
        var goodInfo: GoodInfo
) {
    val select = ObservableBoolean(false)
}
