/*
 * Tells DiffUtil how to compare feed items; both checks use the model's equality, so unequal items
 * always count as different items, never as changed ones.
 */
package com.bytedance.auto.lite20.personal.adapter

import androidx.recyclerview.widget.DiffUtil

import com.bytedance.auto.lite20.uishell.data.FeedItemModel

class FeedItemDiffCallback : DiffUtil.ItemCallback<FeedItemModel>() {

    override fun areItemsTheSame(oldItem: FeedItemModel, newItem: FeedItemModel): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: FeedItemModel, newItem: FeedItemModel): Boolean {
        return oldItem == newItem
    }
}
