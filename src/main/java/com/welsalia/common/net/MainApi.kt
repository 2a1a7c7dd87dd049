/*
 * Retrofit declarations of the app-centre endpoints: WeChat sign-in, user info and logout, goods,
 * WeChat orders and their status, update info and feature switches. Every call is a suspend
 * function. Answers pass through the converters of CommonRetrofitServiceProvider, and the caller
 * is identified by the Authorization header.
 */
package com.welsalia.common.net

import com.welsalia.common.data.bean.GoodInfo
import com.welsalia.common.data.bean.SignMap
import com.welsalia.common.data.bean.UpdateInfo
import com.welsalia.common.data.bean.User
import com.welsalia.common.data.bean.WxUserInfoBean
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The library's account, goods, order, update and switch calls. The user is the one of the
 * Authorization header (NetConfig.COMMON_HEADERS).
 */
interface MainApi {

    /**
     * Sends the WeChat access token as a query parameter and the WeChat profile as the body; the
     * answer is the user with its token.
     */
    @POST("/app-centre/user/wechat_login")
    suspend fun weChatLogin(@Query("accessToken") accessToken: String, @Body userInfo: WxUserInfoBean): User

    @GET("/app-centre/user/info")
    suspend fun getUserInfo(): User

    @POST("/app-centre/user/logout")
    suspend fun logout(): Boolean

    /**
     * Requires a signed-in user; the VIP page instead uses list_without_token so goods show before
     * login.
     */
    @GET("/app-centre/goods/list")
    suspend fun getGoodList(@Query("groupId") goodGroupId: String): List<GoodInfo>

    @GET("/app-centre/goods/list_without_token")
    suspend fun getGoodListWithOutToken(@Query("groupId") goodGroupId: String): List<GoodInfo>

    /**
     * The answer may be null.
     */
    @GET("/app-centre/goods/info")
    suspend fun getGoodInfo(@Query("goodId") goodId: Long): GoodInfo?

    @POST("/app-centre/order/wechat")
    suspend fun createWeChatOrder(@Query("goodId") goodId: Long, @Query("price") price: Double): SignMap

    /**
     * Takes the prepay id from the SignMap that createWeChatOrder returned.
     */
    @GET("/app-centre/order/wechat/status")
    suspend fun queryWeChatOrderStatus(@Query("prepayId") prepayId: String, @Query("storeType") storeType: String): Boolean

    @GET("/app-centre/app/update")
    suspend fun queryUpdateInfo(@Query("appId") appId: String, @Query("channel") channel: String): UpdateInfo

    /**
     * Answers a map from switch names to on or off values for the given app and channel.
     */
    @GET("/app-centre/app/switch")
    suspend fun getSwitches(@Query("appId") appId: String, @Query("channel") channel: String): Map<String, Boolean>
}
