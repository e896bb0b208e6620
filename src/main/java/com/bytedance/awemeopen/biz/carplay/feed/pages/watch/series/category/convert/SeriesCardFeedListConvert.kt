/*
 * Passes the standard list conversion through without dropping any series card, because its filter
 * accepts every item.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.watch.series.category.convert

import com.bytedance.awemeopen.biz.carplay.feed.adapter.adapter.feed.FeedItemEntity
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.convert.StandardListConvert

class SeriesCardFeedListConvert : StandardListConvert() {
    override fun filter(
        list: List<FeedItemEntity?>,
        item: FeedItemEntity
    ): Boolean {
        // Ignoring both the list and the item keeps duplicates and every entity type.
        return true
    }
}
