/*
 * Lets card adapters supply only a layout id and a holder factory: the base inflates each item
 * view with a cached inflater and binds it with its item, position and total count.
 */
package com.bytedance.awemeopen.biz.carplay.card.entrycard.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.bytedance.awemeopen.biz.carplay.base.adapter.BaseAdapter

abstract class BaseCardAdapter<Entity>(diffCallback: DiffUtil.ItemCallback<Entity>) :
    BaseAdapter<Entity, BaseCardViewHolder<Entity>>(diffCallback) {

    /**
     * Filled lazily from the first parent's context and reused for later items; it can also be set
     * beforehand.
     */
    var inflater: LayoutInflater? = null

    override fun onBindBasicViewHolder(holder: BaseCardViewHolder<Entity>, position: Int) {
        holder.bind(getItem(position) as Entity, position, getBasicItemCount())
    }

    abstract fun createCardViewHolder(view: View): BaseCardViewHolder<Entity>
    abstract fun getLayoutResId(): Int
    override fun onCreateBasicViewHolder(
        parent: ViewGroup,
        viewType: Int
    ) = createCardViewHolder(
        (inflater ?: LayoutInflater.from(parent.context).also { inflater = it })
            .inflate(
                getLayoutResId(),
                parent,
                false
            )
    )
}
