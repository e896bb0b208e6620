/*
 * Base for the search lists: a ListAdapter that inflates each row with data binding and gives it
 * its item and its holder as binding variables. onCreateViewHolder inflates the layout from
 * getLayoutId, onBindViewHolder passes getItem's result to BindingViewHolder.bind, and the
 * DiffUtil callback decides which rows change on each submitted list.
 */
package com.bytedance.auto.lite20.search.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.auto.lite20.search.BR

abstract class BaseSearchAdapter<T>(diffCallback: DiffUtil.ItemCallback<T>) :
    ListAdapter<T, BaseSearchAdapter.BindingViewHolder<ViewDataBinding, T>>(diffCallback)
{
    /**
     * Receives the view type, not an adapter position, because onCreateViewHolder passes its
     * viewType here.
     */
    abstract fun getLayoutId(position: Int): Int
    override fun onBindViewHolder(holder: BindingViewHolder<ViewDataBinding, T>, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BindingViewHolder<ViewDataBinding, T> {
        val binding: ViewDataBinding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            getLayoutId(viewType),
            parent,
            false
        )
        return BindingViewHolder<ViewDataBinding, T>(binding)
    }

    class BindingViewHolder<B : ViewDataBinding, T>(val binding: B) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: T) {
            binding.setVariable(BR.item, item)
            binding.setVariable(BR.viewHolder, this)
            binding.executePendingBindings()
        }
    }
}
