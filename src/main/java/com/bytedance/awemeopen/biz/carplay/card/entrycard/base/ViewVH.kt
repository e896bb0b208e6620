package com.bytedance.awemeopen.biz.carplay.card.entrycard.base

import android.view.View

/**
 * The view part of a card item: init finds the views once per holder, bind fills them for each
 * entity.
 */
interface ViewVH<Entity> {
    fun init(v: View)

    fun bind(entity: Entity, position: Int)
}
