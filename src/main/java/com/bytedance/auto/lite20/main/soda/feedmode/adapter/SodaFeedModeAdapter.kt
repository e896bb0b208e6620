/*
 * Maps each SodaFeedModeItem to a layout by its type string, builds the matching holder for that
 * layout, and tells a GridLayoutManager how many spans each item takes. getItemViewType returns a
 * layout resource id, and onCreateViewHolder switches on that same id, so the two must stay in
 * step. Only the preference and scene holders get the show and click callbacks and the
 * checkSelected predicate. gridSpanSizeLookup has an effect only once the caller sets it on the
 * grid's layout manager.
 */
package com.bytedance.auto.lite20.main.soda.feedmode.adapter

import android.content.Context
import android.view.ViewGroup

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager

import com.bytedance.auto.lite.base.ui.recycler.BaseSimpleAdapter
import com.bytedance.auto.lite.base.ui.recycler.BaseSimpleHolder
import com.bytedance.auto.lite.base.ui.recycler.ItemClick
import com.bytedance.auto.lite.base.ui.recycler.ItemShow
import com.bytedance.auto.lite20.main.R
import com.bytedance.auto.lite20.uishell.ui.recycle.GridSpanHelper

/**
 * checkSelected defaults to a predicate that marks nothing as selected.
 */
class SodaFeedModeAdapter(
    private val context: Context,
    private val onItemShow: ItemShow<SodaFeedModeItem>,
    private val onItemClick: ItemClick<SodaFeedModeItem>,
    private val checkSelected: (plid: String) -> Boolean = { false }
) : BaseSimpleAdapter<SodaFeedModeItem, BaseSimpleHolder<SodaFeedModeItem, out ViewDataBinding>>(
    object : DiffUtil.ItemCallback<SodaFeedModeItem>() {
        // Items are matched through SodaFeedModeItem.equals, which checks plid and a hash of plid,
        // title, fg and bg.
        override fun areItemsTheSame(oldItem: SodaFeedModeItem, newItem: SodaFeedModeItem) =
            oldItem == newItem

        // Returning false makes DiffUtil treat every matched item as changed, so each one is
        // rebound on every submitted list.
        override fun areContentsTheSame(oldItem: SodaFeedModeItem, newItem: SodaFeedModeItem) =
            false
    }
) {
    // Span size is the grid's span count divided by the type's column count. With 12 spans and 3
    // columns, each item takes 4 spans. Title and no-more rows use 1 column, so they fill a whole
    // row.
    val gridSpanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int {
            val columnCount = when(getItem(position).type) {
                SodaFeedModeItem.TYPE_GROUP_TITLE, SodaFeedModeItem.TYPE_NO_MORE -> 1
                "preference_mode" -> context.resources.getInteger(R.integer.home_soda_feed_mode_list_column_count_preference)
                "scene_mode" -> context.resources.getInteger(R.integer.home_soda_feed_mode_list_column_count_scene)
                else -> Int.MAX_VALUE
            }
            // This is integer division, so a column count that does not divide SPAN_COUNT evenly
            // rounds down.
            return GridSpanHelper.SPAN_COUNT / columnCount
        }
    }

    // The layout id doubles as the view type, and unknown types fall back to item_empty.
    override fun getItemViewType(position: Int): Int {
        return when(getItem(position).type) {
            SodaFeedModeItem.TYPE_GROUP_TITLE -> R.layout.home_item_soda_feed_mode_group_title
            SodaFeedModeItem.TYPE_NO_MORE -> R.layout.home_item_soda_feed_mode_no_more
            "preference_mode" -> R.layout.home_item_soda_feed_mode_preference
            "scene_mode" -> R.layout.home_item_soda_feed_mode_scene
            else -> R.layout.item_empty
        }
    }

    // Adding a new item type needs a branch here and in getItemViewType.
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseSimpleHolder<SodaFeedModeItem, out ViewDataBinding> {
        return when (viewType) {
            R.layout.home_item_soda_feed_mode_group_title -> SodaFeedModeHolderGroupTitle(parent)
            R.layout.home_item_soda_feed_mode_no_more -> SodaFeedModeHolderNoMore(parent)
            R.layout.home_item_soda_feed_mode_preference -> SodaFeedModeHolderPreference(parent, onItemShow, onItemClick, checkSelected)
            R.layout.home_item_soda_feed_mode_scene -> SodaFeedModeHolderScene(parent, onItemShow, onItemClick, checkSelected)
            else -> SodaFeedModeHolderEmpty(parent)
        }
    }

    companion object {
        private const val TAG = "SodaFeedModeAdapter"
    }
}
