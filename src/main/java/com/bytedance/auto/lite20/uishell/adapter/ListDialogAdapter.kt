/*
 * Base for the play-list dialog adapters. Subclasses choose one item layout and the page labels,
 * while this class diffs PlayItem lists by id, binds rows and toggles a row's playing flag. It
 * also builds PlayItem rows from FeedItemModel data.
 */
package com.bytedance.auto.lite20.uishell.adapter

import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

import com.bytedance.auto.lite20.uishell.data.FeedItemModel
import com.bytedance.auto.lite20.uishell.data.isVipSong

abstract class ListDialogAdapter : ListAdapter<PlayItem, ItemHolder>(object : DiffUtil.ItemCallback<PlayItem>() {
    override fun areItemsTheSame(oldItem: PlayItem, newItem: PlayItem): Boolean {
        return oldItem.id == newItem.id
    }

    /**
     * Always false, so each item whose id still matches is rebound on every submit, picking up
     * in-place changes such as isPlaying.
     */
    override fun areContentsTheSame(oldItem: PlayItem, newItem: PlayItem): Boolean {
        return false
    }
}) {
    abstract val pageCategoryName: String
    abstract val pageName: String
    abstract val isVideo: Boolean

    // Every row uses the subclass's single layout, and its id doubles as the view type handed to
    // onCreateViewHolder.
    override fun getItemViewType(position: Int): Int {
        return setItemLayout()
    }

    @LayoutRes
    abstract fun setItemLayout(): Int

    final override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        getItem(position).let { item ->
            holder.update(position, item)
        }
    }

    // Negative or out-of-range positions are ignored; otherwise the item is changed in place and
    // rebound, with no new list submitted.
    fun notifyPlayingStateChange(position: Int, isPlay: Boolean) {
        if (position < 0) {
            return
        }
        val currentList: List<PlayItem> = currentList
        if (currentList.isEmpty()) {
            return
        }
        if (position >= currentList.size) {
            return
        }

        getItem(position).isPlaying = isPlay
        notifyItemChanged(position)
    }
}

/**
 * A missing play count becomes 0 and a missing unavailable flag becomes false.
 */
fun FeedItemModel.createPlayItemBy(position: Int, selected: Boolean, isPlaying: Boolean): PlayItem {
    return PlayItem(
        itemId = itemId,
        title = title,
        coverUrl = coverUrl,
        playCount = statistics?.playCount ?: 0,
        index = position,
        isSelected = selected,
        unavailable = unavailable ?: false,
        duration = duration,
        authorName = authorInfo?.name,
        isPlaying = isPlaying,
        source = source,
        isVipSong = isVipSong()
    )
}
