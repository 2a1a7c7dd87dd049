/*
 * List activity base that puts an optional header view inside the app bar's toolbar layout.
 * Pull-to-refresh is enabled only while the app bar is fully expanded (offset 0); any negative
 * offset from scrolling up disables it.
 */
package com.ralveza.handwriting.module.base

import android.os.Bundle
import android.view.View
import com.welsalia.base.arch.list.BaseListActivity
import com.welsalia.base.arch.list.BaseListViewModel
import com.ralveza.handwriting.databinding.ActivityBaseListWithHeaderBinding

abstract class BaseListWithHeaderActivity<VM : BaseListViewModel<T>, T> : BaseListActivity<ActivityBaseListWithHeaderBinding, VM, T>() {

    abstract val headerView: View?

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        headerView?.let {
            mViewBinding.toolbarLayout.addView(it)
        }
        mViewBinding.appBarLayout.addOnOffsetChangedListener { appBarLayout, verticalOffset ->
            mViewBinding.refreshLayoutView.isEnabled = (verticalOffset >= 0)
        }
    }


}
