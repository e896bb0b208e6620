/*
 * ViewHolder that sets the data-binding variables position, item and click on each bind.
 * Subclasses can add variables before the pending bindings run and can adjust views afterwards.
 * When the holder is attached to a window, it reports its item to the itemShow callback, looked up
 * by adapter position.
 */
package com.bytedance.auto.lite.base.ui.recycler

import android.content.Context
import androidx.databinding.ViewDataBinding
import androidx.databinding.library.baseAdapters.BR
import androidx.recyclerview.widget.RecyclerView

open class BaseSimpleHolder<Data, Binding : ViewDataBinding> constructor(
    val binding: Binding,
    private val itemShow: ItemShow<Data> = ItemShow { _, _ -> },
    private val itemClick: ItemClick<Data> = ItemClick { _, _, _ -> }
) :
    RecyclerView.ViewHolder(binding.root) {
    protected val context: Context get() = binding.root.context

    open fun onBindData(position: Int, item: Data) {
        binding.setVariable(BR.position, position)
        binding.setVariable(BR.item, item)
        binding.setVariable(BR.click, itemClick)
        // Subclass variables are set before executePendingBindings so the layout uses them in this
        // pass, and onUpdateView runs after the binding expressions have been applied.
        onBindVariable(binding, item)
        binding.executePendingBindings()
        onUpdateView(binding, position, item)
    }

    /**
     * for subclass to bind variable
     */
    protected open fun onBindVariable(b: Binding, item: Data) {
    }

    /**
     * for subclass to always update view
     */
    protected open fun onUpdateView(b: Binding, position: Int, item: Data) {}


    open fun onAttach(list: List<Data>) {
        // Nothing is reported when the position is outside the list, for example NO_POSITION (-1),
        // where getOrNull returns null.
        val item = list.getOrNull(adapterPosition) ?: return
        itemShow.onShow(adapterPosition, item)
    }

    open fun onDetach() {

    }
}
