package com.welsalia.base.arch.list.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

/**
 * A list of data-binding items: each item's layout gets the item as variable [variableId] and a
 * click listener, which calls [onItemClickListener], as variable [clickVariableId]; a long click
 * on the item goes to its onItemLongClick.
 */
abstract class CommonAdapter<T>(
    itemCallback: DiffUtil.ItemCallback<T>,
    private val variableId: Int,
    private val clickVariableId: Int,
    var onItemClickListener: OnItemClickListener<T>? = null,
) : ListAdapter<T, BaseViewHolder<ViewDataBinding?>>(itemCallback) {

    abstract fun getLayoutId(viewType: Int): Int

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<ViewDataBinding?> {
        val binding: ViewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), getLayoutId(viewType), parent, false)
        return BaseViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BaseViewHolder<ViewDataBinding?>, position: Int) {
        val item = getItem(position)
        holder.binding.setVariable(variableId, item)
        holder.binding.setVariable(clickVariableId, View.OnClickListener { view ->
            onItemClickListener?.onItemClick(holder.itemView, view, item, holder.bindingAdapterPosition)
        })
        holder.itemView.setOnLongClickListener { view ->
            onItemClickListener?.onItemLongClick(holder.itemView, view, item, holder.bindingAdapterPosition) ?: false
        }
        holder.binding.executePendingBindings()
    }
}
