/*
 * Builds the video play list dialog's rows. Each holder gets a data-binding item and the shared
 * click callback, and the overrides mark the list as video and give its page and category names.
 */
package com.bytedance.auto.lite20.uishell.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil

import com.bytedance.auto.lite20.uishell.R
import com.bytedance.auto.lite20.uishell.databinding.UishellPopupVideoPlayListItemBinding

class VideoPlayListAdapter(private val onItemClick: ListDialogDataClickEvent) : ListDialogAdapter() {

    override val isVideo = true

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
        // viewType is inflated as a layout id, so it must name a layout bound by
        // UishellPopupVideoPlayListItemBinding.
        val binding = createBinding(viewType, parent)
        return ItemHolder(binding, onItemClick)
    }

    private fun createBinding(viewType: Int, parent: ViewGroup): UishellPopupVideoPlayListItemBinding {
        val inflater = LayoutInflater.from(parent.context)
        return DataBindingUtil.inflate(
            inflater, viewType, parent, false)
    }

    @LayoutRes
    override fun setItemLayout(): Int {
        return R.layout.uishell_popup_video_play_list_item
    }

    override val pageName: String
        get() = "XiguaImmerseFeeder"

    override val pageCategoryName: String
        get() = "PlayListDialog"

}
