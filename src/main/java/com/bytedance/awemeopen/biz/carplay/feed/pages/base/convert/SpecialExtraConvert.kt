/*
 * Keeps up to three marker items in the feed list: subtype 2 right after the first aweme, subtype
 * 1 at the head when hasPrefix() is false, and subtype 3 at the tail when hasMore() is false. Each
 * block removes a misplaced marker and reinserts it, shifting datas.index by one for every removal
 * or insertion in front of it so the same item stays selected. The blocks run in that order, so
 * later ones see positions already moved by earlier ones.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.base.convert

import com.bytedance.awemeopen.biz.carplay.feed.adapter.adapter.feed.FeedAwemeItemEntity
import com.bytedance.awemeopen.biz.carplay.feed.adapter.adapter.feed.FeedItemEntity
import com.bytedance.awemeopen.biz.carplay.feed.item.special.base.FeedSpecialItemEntity
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.arch.EntitiesCondition
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.arch.EntitiesInput
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.arch.EntitiesShare
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.arch.EntitiesSource

/**
 * 扩展的特殊item
 */
class SpecialExtraConvert(
    val hasPrefix: () -> Boolean,
    val hasMore: () -> Boolean,
) : StandardIndexConvert() {

    val enable: Boolean = true

    override fun convert(
        source: EntitiesSource,
        condition: EntitiesCondition,
        inputs: List<EntitiesInput>,
        share: EntitiesShare
    ) {
        if (!enable) {
            return
        }
        val datas = source.datas

        // 在第一个作品后面保持一个类型2的特殊item
        val aweme = datas.data.filterIsInstance<FeedAwemeItemEntity>().takeIf { it.isNotEmpty() }?.first()
        if (aweme != null) {
            val index = datas.data.indexOfFirst { it is FeedAwemeItemEntity && it.aweme.aid == aweme.aweme.aid }
            val doubleIndex = datas.data.indexOfFirst { it is FeedSpecialItemEntity && it.subType == 2 }

            // Example: aweme at 0, marker at 3, index 5: the marker is removed (index becomes 4)
            // and reinserted at 1 (index back to 5).
            if (doubleIndex != index + 1) {
                // 防越界
                if (doubleIndex in 0..<datas.data.size) {
                    (datas.data as MutableList<FeedItemEntity>).removeAt(doubleIndex)
                    if (doubleIndex < datas.index) {
                        datas.index = datas.index - 1
                    }
                }
                if (index + 1 >= 1) {
                    if (datas.index >= index + 1) {
                        datas.index = datas.index + 1
                    }
                    (datas.data as MutableList<FeedItemEntity>).add(index + 1, FeedSpecialItemEntity(2))
                }
            }
        }

        // 没有前一页时，在首位保持一个类型1的特殊item
        if (!hasPrefix()) {
            val prefixIndex = datas.data.indexOfFirst { it is FeedSpecialItemEntity && it.subType == 1 }
            if (prefixIndex == 0) {
                // do nothing
            } else {
                // 防止越界，第零个一定不会删除
                if (prefixIndex > 0 && prefixIndex < datas.data.size) {
                    (datas.data as MutableList<FeedItemEntity>).removeAt(prefixIndex)
                    if (prefixIndex < datas.index) {
                        datas.index = datas.index - 1
                    }
                }
                // The shift is unconditional because the new marker goes in at position 0, ahead
                // of every item.
                datas.index = datas.index + 1
                (datas.data as MutableList<FeedItemEntity>).add(0, FeedSpecialItemEntity(1))
            }
        }

        // 没有更多
        if (!hasMore()) {
            val moreIndex = datas.data.indexOfFirst { it is FeedSpecialItemEntity && it.subType == 3 }
            val last = datas.data.size - 1
            // When the subtype 3 marker is already last nothing changes; otherwise it is moved or
            // added to the end, which needs no index shift because it lands after the current
            // item.
            if (moreIndex == last) {
                // do nothing
            } else {
                if (moreIndex > 0 && moreIndex < datas.data.size) {
                    (datas.data as MutableList<FeedItemEntity>).removeAt(moreIndex)
                    if (moreIndex < datas.index) {
                        datas.index = datas.index - 1
                    }
                }
                (datas.data as MutableList<FeedItemEntity>).add(FeedSpecialItemEntity(3))
            }
        }
    }
}
