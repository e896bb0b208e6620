/*
 * Builds the feed row holder for YOUNG_VIDEO_TYPE items. acceptTypes answers true only for that
 * type, and createHolder inflates one fixed layout and wraps it in a YoungVideoViewHolder that
 * shares this factory's depend object.
 */
package com.bytedance.awemeopen.biz.carplay.feed.adapter.factory.video.young

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import com.bytedance.awemeopen.biz.carplay.R
import com.bytedance.awemeopen.biz.carplay.feed.adapter.depend.young.YoungVHAbilityDepend
import com.bytedance.awemeopen.biz.carplay.feed.adapter.factory.base.ChildFeedViewHolderFactory
import com.bytedance.awemeopen.biz.carplay.feed.adapter.type.common.ViewTypes
import com.bytedance.awemeopen.biz.carplay.feed.item.base.FeedItemViewHolder
import com.bytedance.awemeopen.biz.carplay.feed.item.video.young.YoungVideoViewHolder

class YoungViewHolderFactory constructor(
    val depend: YoungVHAbilityDepend
) : ChildFeedViewHolderFactory<FeedItemViewHolder> {

    private val supportTypeList = listOf(ViewTypes.YOUNG_VIDEO_TYPE)

    override fun acceptTypes(type: Int): Boolean {
        return supportTypeList.contains(type)
    }

    override fun createHolder(c: Context, parent: ViewGroup): FeedItemViewHolder {
        val view = LayoutInflater.from(c)
            .inflate(R.layout.aoc_item_feeditem_young_video, parent, false)
        return YoungVideoViewHolder(view, depend)
    }
}
