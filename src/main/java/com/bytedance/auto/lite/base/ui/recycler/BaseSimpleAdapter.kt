/*
 * ListAdapter base that forwards binding and window attach/detach to BaseSimpleHolder hooks.
 * Binding passes the position and the item at that position. Attach passes the whole currentList,
 * so the holder can look up its own item by adapter position.
 */
package com.bytedance.auto.lite.base.ui.recycler

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

abstract class BaseSimpleAdapter<Data, Holder : BaseSimpleHolder<Data, out ViewDataBinding>>(
    diffCallback: DiffUtil.ItemCallback<Data>,
) : ListAdapter<Data, Holder>(diffCallback) {
    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.onBindData(position, getItem(position))
    }

    /**
     * called when ViewHolder was attached to Window, so ViewHolder can do something like impression
     */
    override fun onViewAttachedToWindow(holder: Holder) {
        holder.onAttach(currentList)
    }

    override fun onViewDetachedFromWindow(holder: Holder) {
        holder.onDetach()
    }
}
