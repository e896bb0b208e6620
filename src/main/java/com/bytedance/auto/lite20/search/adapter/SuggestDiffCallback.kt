/*
 * No two suggestions ever count as the same item, so each submitted list removes and reinserts
 * every row rather than updating any.
 */
package com.bytedance.auto.lite20.search.adapter

import androidx.recyclerview.widget.DiffUtil
import com.bytedance.auto.lite20.search.data.Suggest

class SuggestDiffCallback : DiffUtil.ItemCallback<Suggest>() {

    override fun areItemsTheSame(oldItem: Suggest, newItem: Suggest): Boolean = false

    override fun areContentsTheSame(oldItem: Suggest, newItem: Suggest): Boolean = false
}
