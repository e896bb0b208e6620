/*
 * Wraps one hot-list entry together with its position and a current-selection flag for list
 * diffing. It decides whether two rows are the same item and whether their visible content
 * changed.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.watch.hot

import com.bytedance.awemeopen.bizmodels.feed.hot.HotItem
import com.bytedance.awemeopen.biz.carplay.feed.adapter.adapter.feed.FeedItemEntity
import com.bytedance.awemeopen.biz.carplay.feed.adapter.adapter.feed.FeedItemUpdate

class HotFeedItemEntity(
    val index: Int,
    var data: HotItem,
    var isCurrent: Boolean = false
) : FeedItemEntity {
    /**
     * Content equality adds sentence and hotCore to the identity fields; an entity of any other
     * type never matches.
     */
    override fun areContentsTheSame(newItem: FeedItemEntity): Boolean {
        if (newItem !is HotFeedItemEntity) {
            return false
        }
        return index == newItem.index &&
            isCurrent == newItem.isCurrent &&
            data.hotSpotId == newItem.data.hotSpotId &&
            data.sentence == newItem.data.sentence &&
            data.hotCore == newItem.data.hotCore
    }

    override fun areItemsTheSame(newItem: FeedItemEntity): Boolean {
        if (newItem !is HotFeedItemEntity) {
            return false
        }
        // Identity includes the position and isCurrent, so moving the current marker makes a row
        // count as a different item rather than a changed one.
        return index == newItem.index &&
            isCurrent == newItem.isCurrent &&
            data.hotSpotId == newItem.data.hotSpotId
    }

    /**
     * Always returns a payload of true, whatever actually differs.
     */
    override fun getChangePayload(newItem: FeedItemEntity): FeedItemUpdate =
        FeedItemUpdate(true)

    override fun feedType() = 2
}
