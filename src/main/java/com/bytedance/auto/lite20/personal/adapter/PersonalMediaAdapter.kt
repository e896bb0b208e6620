/*
 * Lists media feed items, choosing a row layout from each item's media source and creating the
 * matching view holder; sources it does not recognise fall back to an empty row. It also keeps a
 * delete mode in which rows can be selected. Selection is stored twice: on each item's isSelected
 * flag and as item ids in selectIds. submitList rebuilds selectIds from the flags in the submitted
 * list, and switching delete mode clears the ids.
 */
package com.bytedance.auto.lite20.personal.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter

import com.bytedance.auto.lite.base.ui.OnItemViewClickListener
import com.bytedance.auto.lite20.personal.PersonalPages
import com.bytedance.auto.lite20.personal.R
import com.bytedance.auto.lite20.personal.adapter.viewholder.AudioViewHolder
import com.bytedance.auto.lite20.personal.adapter.viewholder.BaseMediaViewHolder
import com.bytedance.auto.lite20.personal.adapter.viewholder.DouyinViewHolder
import com.bytedance.auto.lite20.personal.adapter.viewholder.EmptyViewHolder
import com.bytedance.auto.lite20.personal.adapter.viewholder.MusicViewHolder
import com.bytedance.auto.lite20.personal.adapter.viewholder.QishuiViewHolder
import com.bytedance.auto.lite20.personal.adapter.viewholder.RadioViewHolder
import com.bytedance.auto.lite20.personal.adapter.viewholder.VideoViewHolder
import com.bytedance.auto.lite20.personal.data.OnItemSelectListener
import com.bytedance.auto.lite20.personal.databinding.PersonalAudioItemBinding
import com.bytedance.auto.lite20.personal.databinding.PersonalDouyinItemBinding
import com.bytedance.auto.lite20.personal.databinding.PersonalItemEmptyBinding
import com.bytedance.auto.lite20.personal.databinding.PersonalMusicItemBinding
import com.bytedance.auto.lite20.personal.databinding.PersonalQishuiItemBinding
import com.bytedance.auto.lite20.personal.databinding.PersonalRadioItemBinding
import com.bytedance.auto.lite20.personal.databinding.PersonalVideoItemBinding
import com.bytedance.auto.lite20.uishell.data.FeedItemModel
import com.bytedance.auto.lite20.uishell.data.MediaSource
import com.bytedance.auto.lite20.uishell.data.getMediaSource

class PersonalMediaAdapter(private val clickListener: OnItemViewClickListener, private val selectListener: OnItemSelectListener?, private val page: PersonalPages.Page) :
    ListAdapter<FeedItemModel, BaseMediaViewHolder>(FeedItemDiffCallback()) {

    override fun onBindViewHolder(holder: BaseMediaViewHolder, position: Int) {
        holder.bindView(getItem(position))
    }

    /**
     * The layout resource id doubles as the view type, so onCreateViewHolder can map it back to a
     * binding. Sources outside the six listed use the empty item layout.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return when (item.getMediaSource()) {
            MediaSource.XIGUA -> R.layout.personal_video_item
            MediaSource.TOUTIAO -> R.layout.personal_audio_item
            MediaSource.RADIO -> R.layout.personal_radio_item
            MediaSource.MCC -> R.layout.personal_music_item
            MediaSource.DOUYIN -> R.layout.personal_douyin_item
            MediaSource.SODA -> R.layout.personal_qishui_item
            else -> R.layout.item_empty
        }
    }

    /**
     * Each branch must match a value returned by getItemViewType; any other type, item_empty
     * included, yields an EmptyViewHolder. DouyinViewHolder, QishuiViewHolder and EmptyViewHolder
     * receive neither the select listener nor the adapter.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseMediaViewHolder {
        return if (viewType == R.layout.personal_video_item) {
            val binding = PersonalVideoItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            VideoViewHolder(binding, clickListener, selectListener, page,this)
        } else if (viewType == R.layout.personal_audio_item) {
            val binding = PersonalAudioItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            AudioViewHolder(binding, clickListener, selectListener, this, page)
        } else if (viewType == R.layout.personal_radio_item) {
            val binding = PersonalRadioItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            RadioViewHolder(binding, clickListener, selectListener, this, page)
        } else if (viewType == R.layout.personal_music_item) {
            val binding = PersonalMusicItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            MusicViewHolder(binding, clickListener, selectListener, this, page)
        } else if (viewType == R.layout.personal_douyin_item) {
            val binding = PersonalDouyinItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            DouyinViewHolder(binding, clickListener, page)
        } else if (viewType == R.layout.personal_qishui_item) {
            val binding = PersonalQishuiItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            QishuiViewHolder(binding, clickListener, page)
        } else {
            val binding = PersonalItemEmptyBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            EmptyViewHolder(binding, clickListener)
        }
    }

    /**
     * Ids of the selected items. Because it is a set, duplicate ids count once, so hasSelect and
     * isSelectedAll count distinct ids rather than rows.
     */
    private val selectIds = mutableSetOf<String>()

    private fun changeSelect(itemId: String, isSelected: Boolean) {
        if (isSelected) {
            selectIds.add(itemId)
        } else {
            selectIds.remove(itemId)
        }
    }

    /**
     * Discards the old ids and re-adds the ids of the items flagged as selected in the new list; a
     * null list leaves the set empty.
     */
    private fun validSelect(list: List<FeedItemModel>?) {
        selectIds.clear()
        list?.filter {
            it.isSelected
        }?.map {
            it.itemId
        }?.let {
            selectIds.addAll(it)
        }
    }

    private var showDelete = false

    /**
     * Does nothing when the mode is unchanged; otherwise it clears the ids and rebinds every row.
     * The items' isSelected flags are left as they were.
     */
    fun changeDeleteMode(showDelete: Boolean) {
        if (this.showDelete == showDelete) return
        this.showDelete = showDelete
        selectIds.clear()
        notifyDataSetChanged()
    }

    fun showDelete() = showDelete

    /**
     * Flips the flag of the item at this position, updates the id set and rebinds only that row.
     */
    fun toggleSelected(position: Int) {
        val item = getItem(position) ?: return
        setItemSelected(position, !item.isSelected)
        notifyItemChanged(position)
    }

    /**
     * Updates the flag and the id set together but does not notify; callers must refresh the row
     * themselves, as toggleSelected does.
     */
    fun setItemSelected(position: Int, selected: Boolean) {
        getItem(position)?.let {
            it.isSelected = selected
            changeSelect(it.itemId, selected)
        }
    }

    /**
     * Marks every item in currentList and rebinds all rows; passing false removes the ids of all
     * current items.
     */
    fun selectAll(selected: Boolean) {

        currentList.forEach {
            it.isSelected = selected
            changeSelect(it.itemId, selected)
        }

        notifyDataSetChanged()
    }

    /**
     * Reads the items' flags rather than selectIds, so after changeDeleteMode clears the ids it
     * can still return items while hasSelect is false.
     */
    fun getSelectedItems(): List<FeedItemModel> {
        return currentList.filter { it.isSelected }
    }

    fun hasSelect() = selectIds.size > 0

    /**
     * Compares the count of distinct ids with the list size. An empty list with nothing selected
     * gives true (0 == 0), while duplicate item ids keep it false even when every item is flagged.
     */
    fun isSelectedAll() = selectIds.size == currentList.size

    /**
     * ListAdapter swaps in the new currentList once its diff finishes, but validSelect reads the
     * submitted list at once, so selectIds can reflect the new list before currentList does.
     */
    override fun submitList(list: List<FeedItemModel>?) {
        super.submitList(list)
        validSelect(list)
    }

    override fun submitList(list: List<FeedItemModel>?, commitCallback: Runnable?) {
        super.submitList(list, commitCallback)
        validSelect(list)
    }

}
