/*
 * Adapts a list of Video items to a RecyclerView, using layout resource ids as view types so that
 * each type maps straight to a holder class. A Video whose itemId matches that of Video.empty
 * becomes the end-of-list row, and every other item becomes a VideoHolder that shares the
 * selection lambda. Binding is delegated to each holder's onBindData.
 */
package com.bytedance.auto.lite30.llm.video.ui.list

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import com.bytedance.auto.lite.base.ui.recycler.BaseSimpleAdapter
import com.bytedance.auto.lite.base.ui.recycler.BaseSimpleHolder
import com.bytedance.auto.lite.base.ui.recycler.ItemClick
import com.bytedance.auto.lite.base.ui.recycler.ItemShow
import com.bytedance.auto.lite30.llm.R
import com.bytedance.auto.lite30.llm.common.item.CommonItemEnd
import com.bytedance.auto.lite30.llm.common.item.CommonItemUnknown
import com.bytedance.auto.lite30.llm.video.ui.data.Video

class VideoListAdapter(
    private val onItemShow: ItemShow<Video>,
    private val onItemClick: ItemClick<Video>,
    private val checkSelectedPosition: () -> Int
) :
    BaseSimpleAdapter<Video, BaseSimpleHolder<Video, out ViewDataBinding>>(
        object : DiffUtil.ItemCallback<Video>() {
            override fun areItemsTheSame(oldItem: Video, newItem: Video): Boolean {
                // Identity is by itemId alone, so the appended end item matches itself across
                // submitted lists.
                return oldItem.itemId == newItem.itemId
            }

            override fun areContentsTheSame(oldItem: Video, newItem: Video): Boolean {
                // Contents are never treated as equal, so items are always rebound
                return false
            }
        }
    ) {

    // The returned view type is a layout id, and onCreateViewHolder compares against it to pick
    // the holder.
    override fun getItemViewType(position: Int): Int {
        return if (getItem(position).itemId == Video.empty.itemId) {
            R.layout.common_item_end
        } else {
            R.layout.video_search_item_video
        }
    }

    override fun onBindViewHolder(holder: BaseSimpleHolder<Video, out ViewDataBinding>, position: Int) {
        val item = getItem(position)
        // The position is passed along so that VideoHolder can compare it with the selected index.
        holder.onBindData(position, item)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseSimpleHolder<Video, out ViewDataBinding> {
        val holder: BaseSimpleHolder<Video, out ViewDataBinding> = if (viewType == R.layout.video_search_item_video) {
            VideoHolder(
                parent,
                onItemShow,
                onItemClick,
                checkSelectedPosition
            )
        } else if (viewType == R.layout.common_item_end) {
            CommonItemEnd(parent)
        } else {
            CommonItemUnknown(parent)
        }
        return holder
    }

    companion object {
        private const val TAG = "VideoListAdapter"
    }
}
