/*
 * Binds one POI row. The row is marked selected when its position matches the one the supplied
 * lambda reports. A camera icon is shown only for POIs with video, and the cover is loaded with
 * placeholder and error drawables.
 */
package com.bytedance.auto.lite30.llm.lbs.ui.list

import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.bytedance.auto.lite.base.ui.delegate.DefaultGlideListener
import com.bytedance.auto.lite.base.ui.recycler.BaseSimpleHolder
import com.bytedance.auto.lite.base.ui.recycler.ItemClick
import com.bytedance.auto.lite.base.ui.recycler.ItemShow
import com.bytedance.auto.lite.base.ui.recycler.inflateBinding
import com.bytedance.auto.lite30.llm.R
import com.bytedance.auto.lite30.llm.databinding.LbsItemPoiBinding
import com.bytedance.auto.lite30.llm.lbs.ui.data.Poi

class PoiHolder(
    parent: ViewGroup,
    onItemShow: ItemShow<Poi>,
    onItemClick: ItemClick<Poi>,
    private val checkSelectedPosition: () -> Int,
) : BaseSimpleHolder<Poi, LbsItemPoiBinding>(
    inflateBinding(parent, R.layout.lbs_item_poi),
    itemShow = onItemShow,
    itemClick = onItemClick,
) {

    override fun onUpdateView(binding: LbsItemPoiBinding, position: Int, data: Poi) {
        // The lambda is read only at bind time, so a row's highlight changes only when the row is
        // rebound after the selected position moves.
        val selected = checkSelectedPosition() == position
        binding.vPoiCoverSelection.isSelected =
            selected
        binding.clPoiListItemRoot.isSelected =
            selected
        binding.ivPoiListItemCamera.visibility =
            if (!data.hasVideo) View.GONE else View.VISIBLE
        Glide.with(binding.ivPoiCover)
            .asBitmap()
            .load(data.coverUrl)
            .addListener(DefaultGlideListener {
                // When the listener passes true, the default-icon overlay is hidden; otherwise it
                // is shown.
                binding.vPoiCoverDefaultIcon.visibility = if (it) View.GONE else View.VISIBLE
            })
            .placeholder(R.drawable.common_shape_img_placeholder)
            .error(R.drawable.lbs_bg_poi_detail_image_default)
            .into(binding.ivPoiCover)
    }

}
