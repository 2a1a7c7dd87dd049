package com.welsalia.common

import com.welsalia.common.data.bean.GoodInfo

/**
 * Goods in the server's display order (sort, lowest first; unsorted last), then cheapest first.
 */
open class GoodListComparator : Comparator<GoodInfo> {
    override fun compare(o1: GoodInfo, o2: GoodInfo): Int =
            compareValuesBy(o1, o2, { it.sort ?: Int.MAX_VALUE }, { it.realPrice })
}

class GoodListWithOutTokenComparator : GoodListComparator()
