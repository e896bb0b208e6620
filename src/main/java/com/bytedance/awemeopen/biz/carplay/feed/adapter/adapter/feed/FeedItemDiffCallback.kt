/*
 * Answers each DiffUtil question by handing it to the old item's own method, so every entity type
 * sets its own identity, content and payload rules.
 */
package com.bytedance.awemeopen.biz.carplay.feed.adapter.adapter.feed

import androidx.recyclerview.widget.DiffUtil

class FeedItemDiffCallback : DiffUtil.ItemCallback<FeedItemEntity>() {
    override fun areItemsTheSame(oldItem: FeedItemEntity, newItem: FeedItemEntity): Boolean {
        return oldItem.areItemsTheSame(newItem)
    }

    override fun areContentsTheSame(oldItem: FeedItemEntity, newItem: FeedItemEntity): Boolean {
        return oldItem.areContentsTheSame(newItem)
    }


    override fun getChangePayload(
        oldItem: FeedItemEntity,
        newItem: FeedItemEntity
    ): FeedItemUpdate? {
        // DiffUtil asks for this only when items match but their contents differ.
        return oldItem.getChangePayload(newItem)
    }
}
