/*
 * Maps feed entries for the young video feed: each FeedAwemeItemEntity becomes YOUNG_VIDEO_TYPE,
 * the only type YoungViewHolderFactory accepts, and every other entry, special ones included,
 * becomes UNKNOWN_TYPE.
 */
package com.bytedance.awemeopen.biz.carplay.feed.adapter.type.young

import com.bytedance.awemeopen.biz.carplay.feed.adapter.adapter.feed.FeedAwemeItemEntity
import com.bytedance.awemeopen.biz.carplay.feed.adapter.adapter.feed.FeedItemEntity
import com.bytedance.awemeopen.biz.carplay.feed.adapter.type.base.IViewTypeCreator
import com.bytedance.awemeopen.biz.carplay.feed.adapter.type.common.ViewTypes

class YoungVideoTypeCreator : IViewTypeCreator<FeedItemEntity> {

    override fun getItemViewType(item: FeedItemEntity): Int {
        return when(item) {
            is FeedAwemeItemEntity -> ViewTypes.YOUNG_VIDEO_TYPE
            else -> ViewTypes.UNKNOWN_TYPE
        }
    }
}
