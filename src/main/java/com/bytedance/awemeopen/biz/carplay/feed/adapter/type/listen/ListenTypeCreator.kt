/*
 * Maps feed entries to view types for the listen feed. Plain feed entries become
 * STANDARD_LISTEN_TYPE, special entries are split by subType into header, middle and tail, and any
 * other entry becomes UNKNOWN_TYPE. The class is open, so a subclass may override this mapping.
 */
package com.bytedance.awemeopen.biz.carplay.feed.adapter.type.listen

import com.bytedance.awemeopen.biz.carplay.feed.adapter.adapter.feed.FeedAwemeItemEntity
import com.bytedance.awemeopen.biz.carplay.feed.adapter.adapter.feed.FeedItemEntity
import com.bytedance.awemeopen.biz.carplay.feed.adapter.type.base.IViewTypeCreator
import com.bytedance.awemeopen.biz.carplay.feed.adapter.type.common.ViewTypes
import com.bytedance.awemeopen.biz.carplay.feed.item.special.base.FeedSpecialItemEntity

open class ListenTypeCreator : IViewTypeCreator<FeedItemEntity> {

    override fun getItemViewType(item: FeedItemEntity): Int {
        return when(item) {
            is FeedAwemeItemEntity -> ViewTypes.STANDARD_LISTEN_TYPE
            is FeedSpecialItemEntity -> when(item.subType) {
                1 -> ViewTypes.SPECIAL_HEADER
                2 -> ViewTypes.SPECIAL_MIDDLE
                3 -> ViewTypes.SPECIAL_TAIL
                else -> ViewTypes.UNKNOWN_TYPE
            }
            else -> ViewTypes.UNKNOWN_TYPE
        }
    }
}
