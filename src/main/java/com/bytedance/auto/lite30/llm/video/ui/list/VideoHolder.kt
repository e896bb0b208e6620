/*
 * Binds one video row of the search list and marks it selected when its adapter position equals
 * the index the supplied lambda returns. The selection is read only at bind time, so the highlight
 * changes only when the adapter rebinds this row.
 */
package com.bytedance.auto.lite30.llm.video.ui.list

import android.view.ViewGroup
import com.bytedance.auto.lite.base.ui.recycler.BaseSimpleHolder
import com.bytedance.auto.lite.base.ui.recycler.ItemClick
import com.bytedance.auto.lite.base.ui.recycler.ItemShow
import com.bytedance.auto.lite.base.ui.recycler.inflateBinding
import com.bytedance.auto.lite30.llm.R
import com.bytedance.auto.lite30.llm.databinding.VideoSearchItemVideoBinding
import com.bytedance.auto.lite30.llm.video.ui.data.Video

class VideoHolder(
    parent: ViewGroup,
    onItemShow: ItemShow<Video>,
    onItemClick: ItemClick<Video>,
    private val checkSelectedPosition: () -> Int
) :
    BaseSimpleHolder<Video, VideoSearchItemVideoBinding>(
        inflateBinding(
            parent,
            R.layout.video_search_item_video
        ),
        onItemShow,
        onItemClick
    ) {
    override fun onUpdateView(
        b: VideoSearchItemVideoBinding,
        position: Int,
        data: Video
    ) {
        // Both views get the same state on every bind; for example, if the lambda returns 2, only
        // the row at position 2 is shown as selected and any reused holder elsewhere is cleared.
        val select = position == checkSelectedPosition()
        b.vVideoSearchItemCoverSelection.isSelected = select
        b.clVideoSearchItemRoot.isSelected = select
    }
}
