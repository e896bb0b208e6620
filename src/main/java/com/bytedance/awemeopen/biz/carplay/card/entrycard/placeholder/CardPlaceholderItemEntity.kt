/*
 * Marks an empty placeholder slot in a feed list, reporting the fixed feed type 3.
 */
package com.bytedance.awemeopen.biz.carplay.card.entrycard.placeholder

import com.bytedance.awemeopen.biz.carplay.feed.adapter.adapter.feed.FeedItemEntity
import com.bytedance.awemeopen.biz.carplay.feed.adapter.adapter.feed.FeedItemUpdate

class CardPlaceholderItemEntity : FeedItemEntity {

    override fun feedType(): Int {
        return 3
    }

    /**
     * Identity and content both hold for any two placeholders, so diffing treats them as one
     * unchanged item.
     */
    override fun areItemsTheSame(newItem: FeedItemEntity): Boolean {
        return newItem is CardPlaceholderItemEntity
    }

    override fun areContentsTheSame(newItem: FeedItemEntity): Boolean {
        return newItem is CardPlaceholderItemEntity
    }

    override fun getChangePayload(newItem: FeedItemEntity): FeedItemUpdate {
        return FeedItemUpdate(true)
    }
}
