/*
 * Describes a plain list entry identified only by its subType, so the list diff treats two entries
 * with the same subType as the same, unchanged item.
 */
package com.bytedance.awemeopen.biz.carplay.feed.item.special.base

import com.bytedance.awemeopen.biz.carplay.feed.adapter.adapter.feed.FeedItemEntity
import com.bytedance.awemeopen.biz.carplay.feed.adapter.adapter.feed.FeedItemUpdate

/**
 * 特殊 feed item，按子类型（首部 / 中部 / 尾部）区分
 */
open class FeedSpecialItemEntity(val subType: Int) : FeedItemEntity {
    companion object {
        const val SUBTYPE_HEADER = 1
        const val SUBTYPE_MIDDLE = 2
        const val SUBTYPE_TAIL = 3
    }

    // feed流的类型标识
    override fun feedType(): Int = 1

    /**
     * A new item of another class gives null here and never matches; a header compared with a
     * header matches.
     */
    override fun areItemsTheSame(newItem: FeedItemEntity): Boolean {
        return (newItem as? FeedSpecialItemEntity)?.subType == this.subType
    }

    override fun areContentsTheSame(newItem: FeedItemEntity): Boolean {
        return true
    }

    override fun getChangePayload(newItem: FeedItemEntity): FeedItemUpdate? {
        return FeedItemUpdate(true)
    }
}
