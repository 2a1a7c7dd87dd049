package com.welsalia.common.module.mine

import android.os.Bundle
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.welsalia.base.arch.BaseVMFragment
import com.welsalia.common.AhzyLib
import com.welsalia.common.data.bean.StoreType
import kotlinx.coroutines.launch

/**
 * The Mine page base: tells the library the app's store, checks for a newer version (a tap on the
 * version line shows the update dialog) and shows the signed-in user again on every return.
 */
abstract class AhzyMineFragment<VB : ViewBinding, VM : AhzyMineViewModel> : BaseVMFragment<VB, VM>() {

    abstract val storeType: StoreType

    abstract val versionInfoView: TextView

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        AhzyLib.ahzyConfig.storeType = storeType
        versionInfoView.setOnClickListener { launch { AhzyLib.checkAppUpdate(activity, true) } }
        getViewModel().checkNewVersion()
    }

    override fun onResume() {
        super.onResume()
        getViewModel().refreshUser()
    }
}
