package com.welsalia.common

import com.welsalia.common.data.bean.StoreType

/**
 * The app's settings for the library, given to AhzyLib.init.
 */
class AhzyConfig {
    var storeType: StoreType = StoreType.ERMA
}
