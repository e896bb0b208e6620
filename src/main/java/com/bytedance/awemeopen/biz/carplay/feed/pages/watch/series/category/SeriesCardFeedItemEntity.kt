/*
 * Wraps one SeriesInfo with its position as a feed item, giving the list diffing a fixed view
 * type, identity and content checks, and a change payload.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.watch.series.category

import com.bytedance.awemeopen.biz.carplay.feed.adapter.adapter.feed.FeedItemEntity
import com.bytedance.awemeopen.biz.carplay.feed.adapter.adapter.feed.FeedItemUpdate
import com.bytedance.awemeopen.bizmodels.feed.series.SeriesInfo

class SeriesCardFeedItemEntity(
    val index: Int,
    var data: SeriesInfo
) : FeedItemEntity {

    override fun feedType(): Int {
        // Fixed view type shared by every series card, whatever its data.
        return 4
    }


    override fun areItemsTheSame(newItem: FeedItemEntity): Boolean {
        if (newItem is SeriesCardFeedItemEntity) {
            // Identity needs both the same position and the same seriesId, so one series moving to
            // another index counts as a different item.
            return index == newItem.index && data.seriesId == newItem.data.seriesId
        }
        return false
    }

    override fun areContentsTheSame(newItem: FeedItemEntity): Boolean {
        if (newItem is SeriesCardFeedItemEntity) {
            // Content equality uses SeriesInfo's equals on the whole object, together with the
            // index.
            return index == newItem.index && data == newItem.data
        }
        return false
    }

    override fun getChangePayload(newItem: FeedItemEntity): FeedItemUpdate {
        // Every content change reports the same payload, whatever differs between the old and new
        // item.
        return FeedItemUpdate(true)
    }

}
