/*
 * Maps every feed item, whatever its content, to the standard video view type, so the projection
 * factory's acceptTypes check matches each item.
 */
package com.bytedance.awemeopen.biz.carplay.base.multidisplay.projection.item

import com.bytedance.awemeopen.biz.carplay.feed.adapter.adapter.feed.FeedItemEntity
import com.bytedance.awemeopen.biz.carplay.feed.adapter.type.base.IViewTypeCreator
import com.bytedance.awemeopen.biz.carplay.feed.adapter.type.common.ViewTypes

class VideoTypeCreator : IViewTypeCreator<FeedItemEntity> {
    override fun getItemViewType(item: FeedItemEntity): Int {
        return ViewTypes.STANDARD_VIDEO_TYPE
    }
}
