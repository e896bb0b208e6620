/*
 * Clears Glide requests on an item view when RecyclerView recycles its holder, then calls a hook
 * that subclasses may override.
 */
package com.bytedance.auto.lite.base.glide

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.auto.lite.base.KGlide

abstract class GlideListAdapter<T : Any, V : RecyclerView.ViewHolder>(diffCallback: DiffUtil.ItemCallback<T>) :
    ListAdapter<T, V>(diffCallback),
    GlideAdapterProperty<V> {
    final override fun onViewRecycled(holder: V) {
        // With no parent owner, or no KGlide match, nothing is cleared, but the hook still runs.
        parentLifecycleOwner?.let {
            KGlide.find(it)?.run {
                this.clear(holder.itemView)
            }
        }
        onGlideViewRecycled(holder)
    }

    override fun onGlideViewRecycled(holder: V) = Unit
}
