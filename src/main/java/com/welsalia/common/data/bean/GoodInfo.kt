package com.welsalia.common.data.bean

/**
 * A VIP plan. Only goods with displaySwitch true are shown, ordered by sort (GoodListComparator).
 */
data class GoodInfo(
        val id: Long = 0,
        val name: String? = null,
        val originalPrice: Double? = null,
        val realPrice: Double = 0.0,
        val reducedPrice: Double? = null,
        val limitTime: Int? = null,
        val limitTimeSwitch: Boolean? = null,
        val displaySwitch: Boolean? = null,
        val selectedSwitch: Boolean? = null,
        val bottomCopy: String? = null,
        val sort: Int? = null
)
