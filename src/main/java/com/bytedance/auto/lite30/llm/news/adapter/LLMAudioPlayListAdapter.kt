/*
 * Drives the news audio play-list dialog, showing regular play items as data-bound rows and a
 * PlayItem.empty entry as an end-of-list footer. getItemViewType returns the layout resource
 * itself as the view type, and onCreateViewHolder inflates that id directly and hands the row
 * holder the supplied click callback.
 */
package com.bytedance.auto.lite30.llm.news.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.bytedance.auto.lite.base.ui.recycler.inflateBinding
import com.bytedance.auto.lite20.uishell.adapter.ItemHolder
import com.bytedance.auto.lite20.uishell.adapter.ListDialogAdapter
import com.bytedance.auto.lite20.uishell.adapter.ListDialogDataClickEvent
import com.bytedance.auto.lite20.uishell.adapter.PlayItem
import com.bytedance.auto.lite30.llm.R
import com.bytedance.auto.lite30.llm.databinding.LlmNewsAudioPlayListItemBinding

class LLMAudioPlayListAdapter(private val onItemClick: ListDialogDataClickEvent) : ListDialogAdapter() {
    override val pageCategoryName: String
        get() = "NewsPlayList"

    override val pageName: String
        get() = "SearchToutiaoPage"
    override fun setItemLayout(): Int {
        return R.layout.llm_news_audio_play_list_item
    }
    override val isVideo: Boolean
        get() = false

    private fun createBinding(viewType: Int, parent: ViewGroup): LlmNewsAudioPlayListItemBinding {
        val inflater = LayoutInflater.from(parent.context)
        // viewType is a layout id here, as getItemViewType supplies it; attachToParent is false
        // because RecyclerView attaches the row itself.
        return DataBindingUtil.inflate(inflater, viewType, parent, false)
    }

    override fun getItemViewType(position: Int): Int {
        // PlayItem.empty is compared with equals and marks where the footer goes.
        return if (getItem(position) == PlayItem.empty) {
            R.layout.common_item_end
        } else {
            R.layout.llm_news_audio_play_list_item
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
        // Any view type other than the row layout gets the footer.
        return if (viewType == R.layout.llm_news_audio_play_list_item) {
            val binding = createBinding(viewType, parent)
            ItemHolder(
                binding,
                onItemClick
            )
        } else {
            // The footer's callback does nothing, so taps on it have no effect.
            ItemHolder(parent.inflateBinding(R.layout.common_item_end), object : ListDialogDataClickEvent {
                override fun onClick(position: Int, type: Int, data: PlayItem) {
                }
            })
        }
    }

}
