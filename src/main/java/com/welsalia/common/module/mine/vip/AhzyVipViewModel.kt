package com.welsalia.common.module.mine.vip

import android.app.Application
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData
import com.ralveza.handwriting.data.bean.GoodInfoWrap
import com.welsalia.common.AHZYApplication
import com.welsalia.common.AhzyLib
import com.welsalia.common.data.bean.PayChannel
import com.welsalia.common.data.bean.User
import com.welsalia.common.module.base.AhzyViewModel

/**
 * The VIP page's state: the app's goods (the one the server marks selected is chosen first), the
 * chosen good and pay channel. WeChat Pay is the channel the library pays through.
 */
open class AhzyVipViewModel(app: Application) : AhzyViewModel(app) {

    val goodInfoList = MutableLiveData<List<GoodInfoWrap>>()

    var goodList: List<GoodInfoWrap>? = null

    val selectedGood = MutableLiveData<GoodInfoWrap?>()

    val payChannel = MutableLiveData(PayChannel.WEPAY)

    val payChannelEnableList = ObservableArrayList<PayChannel>().apply { add(PayChannel.WEPAY) }

    fun selectPayChannel(channel: PayChannel) {
        payChannel.value = channel
    }

    fun loadGoods(loaded: (Boolean) -> Unit) {
        execute { AhzyLib.getGoodListWithOutToken((getApp() as AHZYApplication).packetSha) }
            .onSuccess { goods ->
                goodList = goods!!.map { GoodInfoWrap(it) }
                selectedGood.value = goodList!!.firstOrNull { it.goodInfo.selectedSwitch == true } ?: goodList!!.firstOrNull()
                selectedGood.value?.select?.set(true)
                loaded(true)
            }.onError { loaded(false) }
    }

    /** Reads the user again from the server, e.g. after paying elsewhere. */
    fun recheckVip(done: (User?) -> Unit) {
        execute { AhzyLib.queryUserInfo(getApp()) }.onSuccess(done).onError { done(null) }
    }
}
