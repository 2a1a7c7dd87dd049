/*
 * Goods are fetched through execute with onSuccess and onError handlers. The result is stored in
 * goodList and reported through the optional listener, so the listener must be set before
 * loadGoods to hear of it. The three slot LiveData are not filled here. The pay channel starts as
 * WEPAY and loading starts false.
 */
package com.ralveza.handwriting.module.mine

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.ralveza.handwriting.data.bean.GoodInfoWrap
import com.ralveza.handwriting.module.base.MYBaseViewModel
import com.welsalia.common.AHZYApplication
import com.welsalia.common.AhzyLib
import com.welsalia.common.data.bean.PayChannel

/**
 * The member page's state: the app's goods in three slots, the chosen good and pay channel, and
 * whether a payment is running.
 */
class MemberDetailViewModel(app: Application, bundle: Bundle?) : MYBaseViewModel(app) {

    /**
     * Gets true after goodList has been set, or false when the request fails.
     */
    interface GoodsLoadListener {
        fun onGoodsLoaded(isSuccess: Boolean)
    }

    private var goodsLoadListener: GoodsLoadListener? = null

    /**
     * Cast at construction, so the Application must be an AHZYApplication.
     */
    val goodsQueryKey: String = (app as AHZYApplication).packetSha

    var goodList: List<GoodInfoWrap>? = null

    val firstGood = MutableLiveData<GoodInfoWrap>()
    val secondGood = MutableLiveData<GoodInfoWrap>()
    val thirdGood = MutableLiveData<GoodInfoWrap>()
    val selectedGood = MutableLiveData<GoodInfoWrap>()
    val payChannel = MutableLiveData(PayChannel.WEPAY)
    val loading = MutableLiveData(false)

    fun setGoodsLoadListener(listener: GoodsLoadListener) {
        goodsLoadListener = listener
    }

    fun loadGoods() {
        execute { AhzyLib.getGoodListWithOutToken(goodsQueryKey) }
            .onSuccess { goods ->
                goodList = goods!!.map { GoodInfoWrap(it) }
                // Called after goodList is assigned, so the listener can read the new list.
                goodsLoadListener?.onGoodsLoaded(true)
            }.onError { goodsLoadListener?.onGoodsLoaded(false) }
    }

    fun showLoading() {
        // Uses setValue, so it must be called on the main thread.
        loading.value = true
    }

    fun hideLoading() {
        loading.value = false
    }
}
