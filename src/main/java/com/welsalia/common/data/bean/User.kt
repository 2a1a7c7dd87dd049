package com.welsalia.common.data.bean

/**
 * The signed-in user as the server returns it; mStatus is the VIP state, mType "0" a permanent
 * member. The token is kept locally (AhzySpHelper) and sent as the Authorization header.
 */
data class User(
        val id: Long? = null,
        var token: String? = null,
        val nickName: String? = null,
        val avatarUrl: String? = null,
        val mStatus: Boolean = false,
        val mType: String? = null,
        val expireTime: String? = null
)
