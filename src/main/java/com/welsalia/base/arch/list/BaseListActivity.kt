/*
 * An activity base that wires a RecyclerView list to a BaseListViewModel in initView. Binding
 * views are found by field name through reflection. The view model's refreshing and items LiveData
 * drive the spinner and the adapter, and a first refresh starts at once.
 */
package com.welsalia.base.arch.list

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import com.welsalia.base.arch.BaseVMActivity
import com.welsalia.base.arch.list.adapter.CommonAdapter

/**
 * A list activity: its binding's recyclerView shows getAdapter()'s items, and its
 * refreshLayoutView (when the layout has one) reloads them on a pull.
 */
abstract class BaseListActivity<VB : ViewBinding, VM : BaseListViewModel<T>, T> : BaseVMActivity<VB, VM>() {

    abstract fun getAdapter(): CommonAdapter<T>

    open fun createLayoutManager(): RecyclerView.LayoutManager = LinearLayoutManager(this)

    override fun initView(savedInstanceState: Bundle?) {
        val binding = getBinding()
        // getField throws NoSuchFieldException when the binding has no public recyclerView field,
        // so the layout needs one.
        val recyclerView = binding.javaClass.getField("recyclerView").get(binding) as RecyclerView
        recyclerView.layoutManager = createLayoutManager()
        recyclerView.adapter = getAdapter()
        // A missing field gives null, and the refresh listener and spinner updates below are then
        // skipped.
        val refreshLayout = runCatching { binding.javaClass.getField("refreshLayoutView").get(binding) }.getOrNull() as SwipeRefreshLayout?
        refreshLayout?.setOnRefreshListener { getViewModel().refresh() }
        getViewModel().refreshing.observe(this) { refreshLayout?.isRefreshing = it }
        getViewModel().items.observe(this) { getAdapter().submitList(it) }
        getViewModel().refresh()
    }
}
