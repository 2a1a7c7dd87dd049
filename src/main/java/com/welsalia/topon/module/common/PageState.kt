package com.welsalia.topon.module.common

/**
 * Whether a page is in front of the user (ads are only shown on a page in the foreground).
 */
enum class PageState {
    FOREGROUND,
    BACKGROUND
}
