/*
 * Feeds PoiImage items to PoiImageHolder rows through a DiffUtil-backed list adapter, and hands
 * every holder the click callback given by the fragment. Binding passes the position and the item
 * at that position to the holder.
 */
package com.bytedance.auto.lite30.llm.lbs.ui.detail.image

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import com.bytedance.auto.lite.base.ui.recycler.BaseSimpleAdapter
import com.bytedance.auto.lite.base.ui.recycler.BaseSimpleHolder
import com.bytedance.auto.lite.base.ui.recycler.ItemClick
import com.bytedance.auto.lite30.llm.lbs.ui.data.PoiImage

class PoiDetailImageAdapter(
    private val onItemClick: ItemClick<PoiImage>
) : BaseSimpleAdapter<PoiImage, BaseSimpleHolder<PoiImage, out ViewDataBinding>>(
    object : DiffUtil.ItemCallback<PoiImage>() {

        override fun areItemsTheSame(oldItem: PoiImage, newItem: PoiImage): Boolean {
            return oldItem.poiId == newItem.poiId
        }

        /**
         * Always false, so every item matched by poiId is rebound on each submitList, even when
         * its fields did not change.
         */
        override fun areContentsTheSame(oldItem: PoiImage, newItem: PoiImage) = false

    }
) {

    companion object {

        private const val TAG = "PoiDetailImageAdapter"
    }

    override fun onBindViewHolder(
        holder: BaseSimpleHolder<PoiImage, out ViewDataBinding>,
        position: Int
    ) {
        holder.onBindData(position, getItem(position))
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): BaseSimpleHolder<PoiImage, out ViewDataBinding> {
        return PoiImageHolder(parent, onItemClick)
    }
}
