/*
 * Base RecyclerView adapter in which every row uses one data-binding layout chosen by the
 * subclass. Items are matched by id, and each row is bound by an `ItemHolder` that receives the
 * click handler given to the adapter.
 */
package com.bytedance.auto.lite.base.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

abstract class BaseListAdapter<Binding : ViewDataBinding, Data : BaseData>(
    private val onItemClick: BaseClickEvent<Data>
) : ListAdapter<Data, BaseListHolder<ViewDataBinding, Data>>(
    object : DiffUtil.ItemCallback<Data>() {
        override fun areItemsTheSame(oldItem: Data, newItem: Data): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: Data, newItem: Data): Boolean {
            // Always false, so every item matched by id is still rebound whenever a new list is
            // submitted.
            return false
        }
    }) {

    /**
     * 返回适配本数据的 Binding 布局
     */
    @LayoutRes
    abstract fun setItemLayout(): Int

    // The layout id doubles as the view type, so all rows share one type and `onCreateViewHolder`
    // receives the layout to inflate.
    final override fun getItemViewType(position: Int): Int {
        return setItemLayout()
    }

    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseListHolder<ViewDataBinding, Data> {
        val itemBinding = createBinding<Binding>(viewType, parent)
        return ItemHolder(itemBinding, onItemClick)
    }

    final override fun onBindViewHolder(holder: BaseListHolder<ViewDataBinding, Data>, position: Int) {
        holder.update(position, getItem(position))
    }


    @Suppress("UNCHECKED_CAST")
    private fun <T : ViewDataBinding> createBinding(@LayoutRes layoutId: Int, parent: ViewGroup): T {
        val layoutInflater = LayoutInflater.from(parent.context)
        // `attachToRoot` is false because RecyclerView attaches the row itself. The cast to `T` is
        // unchecked.
        return DataBindingUtil.inflate(layoutInflater, layoutId, parent, false) as T
    }
}
