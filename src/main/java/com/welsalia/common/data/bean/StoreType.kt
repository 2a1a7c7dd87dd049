package com.welsalia.common.data.bean

/**
 * The app's store account, sent with order checks (AhzyConfig.storeType).
 */
enum class StoreType {
    ERMA
}
