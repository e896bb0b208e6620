/*
 * No two suggestions ever count as the same item, so each new list removes and reinserts every
 * row.
 */
package com.bytedance.auto.lite20.search.adapter

import androidx.recyclerview.widget.DiffUtil
import com.bytedance.auto.lite20.search.data.Suggest

class InputMatchDiffCallback : DiffUtil.ItemCallback<Suggest>() {

    override fun areItemsTheSame(oldItem: Suggest, newItem: Suggest): Boolean = false

    override fun areContentsTheSame(oldItem: Suggest, newItem: Suggest): Boolean = false
}
