/*
 * Compares results by id alone for both checks, so a result whose id stays the same is not rebound
 * when a new list arrives.
 */
package com.bytedance.auto.lite20.search.adapter

import androidx.recyclerview.widget.DiffUtil
import com.bytedance.auto.lite20.search.data.ResultItem

class ResultDiffCallback : DiffUtil.ItemCallback<ResultItem>() {

    override fun areItemsTheSame(oldItem: ResultItem, newItem: ResultItem): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: ResultItem, newItem: ResultItem): Boolean {
        return oldItem.id == newItem.id
    }

}
