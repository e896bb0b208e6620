/*
 * Binds one image item in a recycler list. It loads the item's URL as a bitmap into the image view
 * and shows or hides an error icon based on the load outcome, while the base holder handles
 * clicks.
 */
package com.bytedance.auto.lite30.llm.lbs.ui.detail.image

import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.bytedance.auto.lite.base.ui.delegate.DefaultGlideListener
import com.bytedance.auto.lite.base.ui.recycler.BaseSimpleHolder
import com.bytedance.auto.lite.base.ui.recycler.ItemClick
import com.bytedance.auto.lite.base.ui.recycler.inflateBinding
import com.bytedance.auto.lite30.llm.R
import com.bytedance.auto.lite30.llm.databinding.LbsItemPoiDetailImageBinding
import com.bytedance.auto.lite30.llm.lbs.ui.data.PoiImage

class PoiImageHolder(
    private val parent: ViewGroup,
    private val onItemClick: ItemClick<PoiImage>,
) : BaseSimpleHolder<PoiImage, LbsItemPoiDetailImageBinding>(
    inflateBinding(parent, R.layout.lbs_item_poi_detail_image),
    itemClick = onItemClick,
) {

    override fun onUpdateView(binding: LbsItemPoiDetailImageBinding, position: Int, data: PoiImage) {
        // If the listener reports isDefaultImage as true, the icon is hidden; if false, it is
        // shown. A failed load falls back to the error drawable.
        Glide.with(binding.ivPoiDetailImage)
            .asBitmap()
            .load(data.imageUrl)
            .addListener(DefaultGlideListener { isDefaultImage ->
                binding.vPoiImageErrorIcon.visibility = if (isDefaultImage) View.GONE else View.VISIBLE
            })
            .error(R.drawable.lbs_bg_poi_detail_image_default)
            .into(binding.ivPoiDetailImage)
    }
}
