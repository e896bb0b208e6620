/*
 * Merges one incoming page of feed items into the list held by the source. Each incoming item is
 * first run through filter. The list is then cleared for a plain load, given the kept items at its
 * start for a prefix load, or extended at its end for an append. Subclasses can override filter to
 * change which items are kept; by default only items the privacy helper accepts survive.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.base.convert

import com.bytedance.awemeopen.biz.carplay.feed.adapter.adapter.feed.FeedItemEntity
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.arch.EntitiesCondition
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.arch.EntitiesConvert
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.arch.EntitiesInput
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.arch.EntitiesShare
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.arch.EntitiesSource

open class StandardListConvert : EntitiesConvert {

    override fun convert(
        source: EntitiesSource,
        condition: EntitiesCondition,
        inputs: List<EntitiesInput>,
        share: EntitiesShare
    ) {
        val listVM = source.datas
        // Only the first input is read, and an empty inputs list makes first() throw.
        val input = inputs.first()
        val datas = listVM.data as MutableList<FeedItemEntity?>
        val originData = input.datas
        val filteredData = arrayListOf<FeedItemEntity?>().apply {
            for (orginItem in originData) {
                // Filtering runs before any clear, so filter sees the list as it was before this
                // load.
                if (filter(datas, orginItem)) {
                    add(orginItem)
                }
            }
        }

        // With old [a, b] and kept [c], a plain load gives [c], a prefix load gives [c, a, b] and
        // an append gives [a, b, c].
        if (!condition.append && !condition.prefix) {
            datas.clear()
        }

        if (condition.prefix) {
            datas.addAll(0, filteredData)
        } else {
            datas.addAll(filteredData)
        }

    }

    /**
     * The current list is passed in but the default ignores it, so an override can reject items
     * already present.
     */
    open fun filter(
        list: List<FeedItemEntity?>,
        item: FeedItemEntity
    ): Boolean {
        return PrivacyFilterHelper.filterPrivacy(item)
    }
}
