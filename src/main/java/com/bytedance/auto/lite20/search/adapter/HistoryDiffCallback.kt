/*
 * Matches strings by equality, but contents always count as changed, so matched rows are rebound
 * on each new list.
 */
package com.bytedance.auto.lite20.search.adapter

import androidx.recyclerview.widget.DiffUtil

class HistoryDiffCallback : DiffUtil.ItemCallback<String>() {

    override fun areItemsTheSame(oldItem: String, newItem: String) = oldItem == newItem

    override fun areContentsTheSame(oldItem: String, newItem: String) = false
}
