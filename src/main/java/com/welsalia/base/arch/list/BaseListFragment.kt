/*
 * A fragment base that sets up a data-binding list once its activity exists. It finds views by
 * binding field name, hooks the adapter's clicks, ties pull-to-refresh to the view model and
 * reacts to each new item list. Every published list goes to the adapter. When a ListConfig empty
 * layout and a page-state container both exist, the list also toggles a lazily inflated empty
 * view. Subclasses override the open hooks to change the layout manager, refresh, first load and
 * clicks.
 */
package com.welsalia.base.arch.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import com.welsalia.base.arch.BaseVMFragment
import com.welsalia.base.arch.list.adapter.CommonAdapter
import com.welsalia.base.arch.list.adapter.OnItemClickListener
import com.welsalia.base.arch.list.loadmore.LoadMoreType
import list.config.ListConfig

/**
 * A list page. Its binding names the views: recyclerView, and when the layout has them
 * refreshLayoutView (pull to refresh) and appPageStateContainer (where the empty layout goes).
 * A click on an item goes to onItemClick, a click on a view inside it to onItemChildClick.
 */
abstract class BaseListFragment<VB : ViewBinding, VM : BaseListViewModel<T>, T> : BaseVMFragment<VB, VM>() {

    /**
     * This is inflated for the first list published and then reused. It is cleared with the view,
     * so a new view gets its own.
     */
    private var emptyView: View? = null

    abstract fun getAdapter(): CommonAdapter<T>

    open fun isPullToRefreshEnabled(): Boolean = true

    open fun isLoadOnCreate(): Boolean = true

    open fun getLoadMoreType(): LoadMoreType = LoadMoreType.NONE

    open fun createListConfig(): ListConfig = ListConfig()

    open fun createLayoutManager(): RecyclerView.LayoutManager = LinearLayoutManager(activity)

    open fun onItemClick(itemView: View, view: View, t: T, position: Int) {
    }

    open fun onItemChildClick(itemView: View, view: View, t: T, position: Int) {
    }

    open fun onItemLongClick(itemView: View, view: View, t: T, position: Int): Boolean = false

    private val itemListener = object : OnItemClickListener<T> {
        override fun onItemClick(itemView: View, view: View, t: T, position: Int) {
            // The adapter hands one listener to every clickable view of an item, so comparing the
            // clicked view with the root by identity is what tells the two cases apart.
            if (view === itemView) this@BaseListFragment.onItemClick(itemView, view, t, position)
            else onItemChildClick(itemView, view, t, position)
        }

        override fun onItemLongClick(itemView: View, view: View, t: T, position: Int): Boolean =
            this@BaseListFragment.onItemLongClick(itemView, view, t, position)
    }

    /**
     * Reads a public binding field by name. A missing field gives null instead of an exception.
     */
    private fun <V> bindingView(name: String): V? = try {
        @Suppress("UNCHECKED_CAST")
        getBinding().javaClass.getField(name).get(getBinding()) as V?
    } catch (e: NoSuchFieldException) {
        null
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val config = createListConfig()
        // The !! throws when the binding has no recyclerView field.
        val recyclerView = bindingView<RecyclerView>("recyclerView")!!
        recyclerView.layoutManager = createLayoutManager()
        recyclerView.adapter = getAdapter().also { it.onItemClickListener = itemListener }
        val refreshLayout = bindingView<SwipeRefreshLayout>("refreshLayoutView")
        refreshLayout?.isEnabled = isPullToRefreshEnabled()
        refreshLayout?.setOnRefreshListener { getViewModel().refresh() }
        // Both observers use viewLifecycleOwner, so they are removed together with the view.
        getViewModel().refreshing.observe(viewLifecycleOwner) { refreshLayout?.isRefreshing = it }
        getViewModel().items.observe(viewLifecycleOwner) { items ->
            getAdapter().submitList(items)
            val container = bindingView<ViewGroup>("appPageStateContainer")
            // When emptyLayoutRes is 0 or there is no container, only the adapter is updated.
            if (config.emptyLayoutRes != 0 && container != null) {
                if (emptyView == null) {
                    emptyView = LayoutInflater.from(container.context).inflate(config.emptyLayoutRes, container, false)
                    container.addView(emptyView)
                }
                // For example, an empty list gives VISIBLE and a list of one item gives GONE.
                emptyView?.visibility = if (items.isEmpty()) View.VISIBLE else View.GONE
            }
        }
        // When isLoadOnCreate returns false, nothing loads until a pull or another refresh call.
        if (isLoadOnCreate()) getViewModel().refresh()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the old view's empty view, so the next view inflates a fresh one into its own
        // container.
        emptyView = null
    }
}
