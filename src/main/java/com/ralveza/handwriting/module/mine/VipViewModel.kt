/*
 * Extends AhzyVipViewModel with a flag taken from the Bundle and with single selection over the
 * loaded goods.
 */
package com.ralveza.handwriting.module.mine

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.ralveza.handwriting.data.bean.GoodInfoWrap
import com.ralveza.handwriting.data.constant.IntentConstants
import com.welsalia.common.module.mine.vip.AhzyVipViewModel

class VipViewModel(app: Application, bundle: Bundle) : AhzyVipViewModel(app) {
    val isLookMemberInfo = bundle.getBoolean(IntentConstants.INTENT_LOOK_MEMBER_INFO)
    val goodInfoWraps: MutableLiveData<List<GoodInfoWrap>> = goodInfoList

    fun selectGood(goodIndex: Int) {
        // Clears the old selection before a new one is set, so at most one good is marked.
        selectedGood.value?.select?.set(false)
        // goodIndex must be in range whenever goods are loaded.
        selectedGood.value = goodInfoWraps.value?.get(goodIndex)
        selectedGood.value?.select?.set(true)
    }
}
