/*
 * Binds list entries through a ViewVH helper, which is initialized once per holder and rebound on
 * each bind, then wires a click view to the item callback and applies the system hover listener.
 */
package com.bytedance.awemeopen.biz.carplay.card.entrycard.base

import android.view.View
import androidx.annotation.CallSuper
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.awemeopen.biz.carplay.base.utils.NoDoubleClickListener
import com.bytedance.awemeopen.biz.carplay.env.CarplayEnv
import com.bytedance.awemeopen.biz.carplay.env.def.AoSystemUIService

abstract class BaseCardViewHolder<Entity>(
    view: View,
    val vh: ViewVH<Entity>,
    private val onClickCallback: ItemClickCallback<Entity>
) : RecyclerView.ViewHolder(view) {
    @CallSuper
    open fun findClickView(): View = itemView

    @CallSuper
    fun bind(entity: Entity, position: Int, count: Int) {
        // The helper binds first, then the subclass hook; the click listener is replaced on every
        // bind so it captures the current entity and position.
        vh.bind(entity, position)
        onBind(entity, position, count)
        findClickView().setOnClickListener(NoDoubleClickListener {
            onClickCallback.onClick(entity, position)
        })
        setHoverListener(findClickView())
    }

    protected open fun onBind(entity: Entity, position: Int, count: Int){

    }


    init {
        vh.init(view)
    }

    @CallSuper
    open fun setHoverListener(view: View) {
        CarplayEnv.getService(AoSystemUIService::class.java).toSetOnHoverListener(view)
    }
}
