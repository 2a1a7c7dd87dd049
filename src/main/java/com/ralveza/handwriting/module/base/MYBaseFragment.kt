/*
 * Fragment base that applies dark status bar text and immersive mode to the host activity on
 * creation. It tracks visibility in pageState: FOREGROUND initially and after onResume, BACKGROUND
 * after onPause.
 */
package com.ralveza.handwriting.module.base

import android.os.Bundle
import androidx.viewbinding.ViewBinding
import com.welsalia.base.arch.BaseVMFragment
import com.welsalia.base.arch.BaseViewModel
import com.welsalia.topon.module.common.PageState
import statusbar.StatusBarUtil

abstract class MYBaseFragment<VB : ViewBinding, VM : BaseViewModel> : BaseVMFragment<VB, VM>() {
    protected var pageState:PageState = PageState.FOREGROUND
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setDarkFont(activity)
        StatusBarUtil.immersive(activity)
    }

    override fun onPause() {
        super.onPause()
        pageState = PageState.BACKGROUND
    }

    override fun onResume() {
        super.onResume()
        pageState = PageState.FOREGROUND
    }
}
