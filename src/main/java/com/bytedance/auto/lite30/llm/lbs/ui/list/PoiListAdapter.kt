/*
 * Backs the POI list, choosing a row type per item and matching items across updates by id. An
 * item whose id equals Poi.empty's id becomes an end row. Every other item gets a PoiHolder that
 * shares the adapter's show and click callbacks and its selection lambda.
 */
package com.bytedance.auto.lite30.llm.lbs.ui.list

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.bytedance.auto.lite.base.ui.recycler.BaseSimpleAdapter
import com.bytedance.auto.lite.base.ui.recycler.BaseSimpleHolder
import com.bytedance.auto.lite.base.ui.recycler.ItemClick
import com.bytedance.auto.lite.base.ui.recycler.ItemShow
import com.bytedance.auto.lite30.llm.R
import com.bytedance.auto.lite30.llm.common.item.CommonItemEnd
import com.bytedance.auto.lite30.llm.common.item.CommonItemUnknown
import com.bytedance.auto.lite30.llm.lbs.ui.data.Poi

class PoiListAdapter(
    private val onItemShow: ItemShow<Poi>,
    private val onItemClick: ItemClick<Poi>,
    private val checkSelectedPosition: () -> Int,
) : BaseSimpleAdapter<Poi, BaseSimpleHolder<Poi, *>>(
    diffCallback = object : DiffUtil.ItemCallback<Poi>() {

        override fun areItemsTheSame(oldItem: Poi, newItem: Poi) =
            oldItem.id == newItem.id

        /**
         * This is always false, so every item matched by id is rebound on each list submission,
         * which keeps the selection highlight current.
         */
        override fun areContentsTheSame(oldItem: Poi, newItem: Poi) = false

    },
) {

    override fun getItemViewType(position: Int): Int {
        // Layout ids double as view types, and onCreateViewHolder matches on them. Any other type
        // would fall to CommonItemUnknown.
        return if (getItem(position).id == Poi.empty.id) R.layout.common_item_end else R.layout.lbs_item_poi
    }

    override fun onBindViewHolder(holder: BaseSimpleHolder<Poi, *>, position: Int) {
        // Binding is handed entirely to the holder, along with the item at that position.
        holder.onBindData(position, getItem(position))
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseSimpleHolder<Poi, *> {
        return when (viewType) {
            R.layout.lbs_item_poi -> PoiHolder(
                parent,
                onItemShow,
                onItemClick,
                checkSelectedPosition,
            )

            R.layout.common_item_end -> CommonItemEnd(parent)
            else -> CommonItemUnknown(parent)
        }
    }

    companion object {
        private const val TAG = "PoiListAdapter"
    }
}
