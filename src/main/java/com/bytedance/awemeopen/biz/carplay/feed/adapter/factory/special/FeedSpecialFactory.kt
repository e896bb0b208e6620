/*
 * Builds holders for the three special-item view types (header, middle and tail). All three share
 * one layout and the FeedSpecialViewHolder class, so any visual difference between them is left to
 * the holder's own binding.
 */
package com.bytedance.awemeopen.biz.carplay.feed.adapter.factory.special

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import com.bytedance.awemeopen.biz.carplay.R
import com.bytedance.awemeopen.biz.carplay.feed.adapter.factory.base.ChildFeedViewHolderFactory
import com.bytedance.awemeopen.biz.carplay.feed.adapter.type.common.ViewTypes
import com.bytedance.awemeopen.biz.carplay.feed.item.base.FeedItemViewHolder
import com.bytedance.awemeopen.biz.carplay.feed.item.special.common.FeedSpecialViewHolder

class FeedSpecialFactory : ChildFeedViewHolderFactory<FeedItemViewHolder> {

    /**
     * Public, unlike the private type lists in the other child factories. A type added here gets
     * the same special layout.
     */
    val acceptsType = listOf(ViewTypes.SPECIAL_HEADER, ViewTypes.SPECIAL_MIDDLE, ViewTypes.SPECIAL_TAIL)

    override fun acceptTypes(i: Int): Boolean {
        return acceptsType.contains(i)
    }

    override fun createHolder(c: Context, parent: ViewGroup): FeedItemViewHolder {
        val itemView = LayoutInflater.from(c).inflate(
            R.layout.aoc_item_feeditem_special,
            parent, false
        )
        // Unlike the listen and video factories, this one passes no dependency object to the
        // holder and does not check orientation or width.
        return FeedSpecialViewHolder(itemView)
    }
}
