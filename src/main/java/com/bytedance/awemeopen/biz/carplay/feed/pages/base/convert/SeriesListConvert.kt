/*
 * Merges the first input's items into the current list after filtering them against it: an update
 * replaces matching entries in place, a prefix or append load adds items at the front or back, and
 * any other load replaces the list.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.base.convert

import com.bytedance.awemeopen.biz.carplay.feed.adapter.adapter.feed.FeedAwemeItemEntity
import com.bytedance.awemeopen.biz.carplay.feed.adapter.adapter.feed.FeedItemEntity
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.arch.EntitiesCondition
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.arch.EntitiesInput
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.arch.EntitiesShare
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.arch.EntitiesSource

/**
 * 剧集列表
 */
class SeriesListConvert : StandardListConvert() {

    override fun convert(
        source: EntitiesSource,
        condition: EntitiesCondition,
        inputs: List<EntitiesInput>,
        share: EntitiesShare
    ) {
        val origin = source.datas.data as MutableList<FeedItemEntity>
        val appendFlow = inputs.first().datas
        val filterData = ArrayList<FeedItemEntity>()

        for (item in appendFlow) {
            if (filter(origin, item)) {
                filterData.add(item)
            }
        }
        // 更新时按aid替换已有数据，按集数对齐新旧数据
        if (condition.update) {
            var i = 0
            var j = 0
            // Two-pointer walk by episode order, e.g. new episodes [2,3] against old [1,2,3]: old
            // 1 is passed over, then old 2 and 3 are replaced by aid; a new item whose episode
            // precedes the old one is dropped, and the walk stops at any non-aweme item or missing
            // episode.
            while (i < filterData.size && j < origin.size) {
                val append = filterData[i]

                val old = origin[j]
                if (append !is FeedAwemeItemEntity || old !is FeedAwemeItemEntity) {
                    break
                }
                val appendEp = append.aweme.seriesInfo?.stats?.currentEpisode ?: break
                val oldEp = old.aweme.seriesInfo?.stats?.currentEpisode ?: break
                if (append.aweme.aid == old.aweme.aid) {
                    origin[j] = append
                    i++
                } else if (appendEp < oldEp) {
                    i++
                    continue
                }
                j++
            }
            // An update never adds or removes items, so unmatched new items are discarded.
            return
        } else if (condition.append || condition.prefix) {
            // do nothing
        } else {
            origin.clear()
        }
        if (condition.prefix) {
            origin.addAll(0, filterData)
        } else {
            origin.addAll(filterData)
        }
    }
}
