/*
 * Picks the list position once: on the first pass with a non-empty jumpToAid it points index at
 * the first aweme item whose aid matches, and every later pass defers to StandardIndexConvert.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.base.convert

import com.bytedance.awemeopen.biz.carplay.feed.adapter.adapter.feed.FeedAwemeItemEntity
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.arch.EntitiesCondition
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.arch.EntitiesInput
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.arch.EntitiesShare
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.arch.EntitiesSource

/**
 * 跳转到指定aid所在位置，只生效一次
 */
class JumpToIndexConvert(
    var jumpToAid: String
) : StandardIndexConvert() {

    override fun convert(
        source: EntitiesSource,
        condition: EntitiesCondition,
        inputs: List<EntitiesInput>,
        share: EntitiesShare
    ) {
        if (jumpToAid.isNotEmpty()) {
            val index =
                source.datas.data.indexOfFirst { it is FeedAwemeItemEntity && it.aweme.aid == jumpToAid }
            if (index >= 0) {
                source.datas.index = index
            }
            // Cleared even when no match is found, so the jump is tried only once; this pass also
            // skips the parent's refresh and prefix index changes.
            jumpToAid = ""
        } else {
            super.convert(source, condition, inputs, share)
        }
    }
}
