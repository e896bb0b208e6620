/*
 * Supplies projection holders to the feed adapter. acceptTypes reports true only for the standard
 * video view type. createHolder inflates the projection item layout and passes it, with the shared
 * depend, to a new VideoProjectionViewHolder.
 */
package com.bytedance.awemeopen.biz.carplay.base.multidisplay.projection.item

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.bytedance.awemeopen.biz.carplay.R
import com.bytedance.awemeopen.biz.carplay.feed.adapter.depend.projection.VideoProjectionShareVHDepend
import com.bytedance.awemeopen.biz.carplay.feed.adapter.factory.base.ChildFeedViewHolderFactory
import com.bytedance.awemeopen.biz.carplay.feed.adapter.type.common.ViewTypes
import com.bytedance.awemeopen.biz.carplay.feed.item.base.FeedItemViewHolder

class VideoProjectionViewHolderFactory(private val depend: VideoProjectionShareVHDepend) :
    ChildFeedViewHolderFactory<FeedItemViewHolder> {
    private val supportTypeList = listOf(ViewTypes.STANDARD_VIDEO_TYPE)

    override fun acceptTypes(viewType: Int): Boolean {
        return supportTypeList.contains(viewType)
    }

    override fun createHolder(context: Context, parent: ViewGroup): FeedItemViewHolder {
        // Passing parent with attachToRoot false lets the parent supply layout params while adding
        // the view is left to the caller.
        return VideoProjectionViewHolder(
            LayoutInflater.from(context)
                .inflate(R.layout.aoc_item_feeditem_video_projection, parent, false),
            depend
        )
    }
}
