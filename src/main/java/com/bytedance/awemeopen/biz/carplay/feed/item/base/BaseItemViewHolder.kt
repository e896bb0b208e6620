/*
 * Generic RecyclerView holder: bind receives the position, the entity and an update descriptor;
 * onRecycle is an empty hook subclasses may override.
 */
package com.bytedance.awemeopen.biz.carplay.feed.item.base

import android.view.View

import androidx.recyclerview.widget.RecyclerView

abstract class BaseItemViewHolder<Entity, Update>(view: View) : RecyclerView.ViewHolder(view) {

    abstract fun bind(position: Int, data: Entity, update: Update)

    open fun onRecycle() {}
}
