/*
 * View holder that pushes the position, item and click handler into a data-binding layout, with
 * subclass hooks before and after the bindings are executed.
 */
package com.bytedance.auto.lite.base.ui

import androidx.databinding.ViewDataBinding
import androidx.databinding.library.baseAdapters.BR
import androidx.recyclerview.widget.RecyclerView

open class BaseListHolder<Binding: ViewDataBinding, Data>(
    private val binding: Binding,
    private val itemClick: ItemClick<Data> = ItemClick { _, _, _ -> }
) : RecyclerView.ViewHolder(binding.root) {

    open fun onCreate() {}

    protected open fun onBindVariable(binding: Binding, item: Data) {}
    protected open fun onUpdateView(binding: Binding, item: Data) {}

    fun update(position: Int, item: Data) {
        binding.setVariable(BR.position, position)
        binding.setVariable(BR.item, item)
        binding.setVariable(BR.click, itemClick)
        onBindVariable(binding, item)
        // Flushes the bindings immediately, so `onUpdateView` sees views already updated with the
        // variables set above, including any set by `onBindVariable`.
        binding.executePendingBindings()
        onUpdateView(binding, item)
    }
}
