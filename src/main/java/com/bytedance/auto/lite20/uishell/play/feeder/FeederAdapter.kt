/*
 * Supplies a fragment pager with pages from a replaceable list of feed items. Each page gets an id
 * built from its item's hash and its position, so fragment state can be matched back to an item.
 * getItemId and containsItem both go through createIdentity, so an id is recognized only while an
 * equal item sits at the same index. getItemViewType maps each item's media type to the audio or
 * video view type constant.
 */
package com.bytedance.auto.lite20.uishell.play.feeder

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView

import com.bytedance.auto.lite20.uishell.data.FeedItemModel
import com.bytedance.auto.lite20.uishell.data.MediaType
import com.bytedance.auto.lite20.uishell.data.getMediaType

abstract class FeederAdapter(f: Fragment, lifecycle: Lifecycle) : FragmentStateAdapter(f.childFragmentManager, lifecycle) {

    companion object {
        const val MEDIA_TYPE_AUDIO = 0
        const val MEDIA_TYPE_VIDEO = 1
        const val INDEX = "index"
    }

    /**
     * Read on every count, id, source and view-type call, so positions passed in must be valid
     * indices of the current list.
     */
    var data: List<FeedItemModel> = emptyList()


    /**
     * Example: an item hashing to 10 at position 2 gives 31 * 10 + 2 = 312; the Int math can wrap
     * before widening to Long.
     */
    private fun createIdentity(position: Int): Long {
        var id = data[position].hashCode()
        id = generateHashCode(id, position)
        return id.toLong()
    }

    private fun generateHashCode(h: Int, c: Int): Int {
        var hash = h
        hash = 31 * hash + c
        return hash
    }

    override fun containsItem(itemId: Long): Boolean {
        for (index in data.indices) {
            // Each item is tested at its own position, so equal items keep distinct ids.
            if (createIdentity(index) == itemId) {
                return true
            }
        }
        return false
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun getItemId(position: Int): Long {
        // NO_POSITION maps straight to NO_ID instead of indexing the list.
        if (position == RecyclerView.NO_POSITION) {
            return RecyclerView.NO_ID
        }
        return createIdentity(position)
    }

    fun getItemSource(position: Int): String {
        return data[position].source
    }

    override fun getItemViewType(position: Int): Int {
        return when (data[position].getMediaType()) {
            MediaType.VIDEO -> {
                MEDIA_TYPE_VIDEO
            }
            MediaType.AUDIO -> {
                MEDIA_TYPE_AUDIO
            }
        }
    }
}
