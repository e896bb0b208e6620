/*
 * Draws one page indicator per card, and only the item at selectedPosition uses the selected
 * layout. The views carry no bound data, so their look comes entirely from the view type.
 */
package com.bytedance.auto.lite20.main.advance.list.cell.holder.loader.banner

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

import com.bytedance.auto.lite20.main.R
import com.bytedance.auto.lite20.main.advance.list.data.Card

import kotlin.properties.Delegates

class IndicatorAdapter : ListAdapter<Card, IndicatorHolder>(
    object : DiffUtil.ItemCallback<Card>() {
        /**
         * Both checks return false, so each submitted list replaces every item instead of being
         * diffed.
         */
        override fun areItemsTheSame(oldItem: Card, newItem: Card): Boolean {
            return false
        }

        override fun areContentsTheSame(oldItem: Card, newItem: Card): Boolean {
            return false
        }
    }) {

    // Redraws both the old and new positions so getItemViewType swaps their layouts.
    var selectedPosition by Delegates.observable(0) { _, old, new ->
        notifyItemChanged(old)
        notifyItemChanged(new)
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == selectedPosition) {
            // The layout id itself serves as the view type, and onCreateViewHolder inflates it
            // directly.
            R.layout.home_item_indicator_selected
        } else {
            R.layout.home_item_indicator_unselected
        }
    }

    override fun onBindViewHolder(holder: IndicatorHolder, position: Int) {
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IndicatorHolder {
        return IndicatorHolder(
            LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        )
    }
}
