/*
 * Sets a list's state after a load from whether the load succeeded and whether any items are
 * present. It also sets the refresh, append and prefix indicators for whichever of those loads the
 * condition flags.
 */
package com.bytedance.awemeopen.biz.carplay.card.entrycard.longvideo.base

import com.bytedance.awemeopen.biz.carplay.feed.pages.base.ListState
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.arch.EntitiesCondition
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.arch.EntitiesConvert
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.arch.EntitiesInput
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.arch.EntitiesShare
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.arch.EntitiesSource

class LongVideoCategoryStandardStateConvert(val success: Boolean) : EntitiesConvert {

    override fun convert(
        source: EntitiesSource,
        condition: EntitiesCondition,
        inputs: List<EntitiesInput>,
        share: EntitiesShare
    ) {
        val datas = source.datas
        val state = source.state
        // The share must be a LongVideoCategoryEntitiesShare, otherwise this cast throws
        // ClassCastException.
        val categoryShare = share as LongVideoCategoryEntitiesShare
        // Empty data yields NO_CONTENT on success and ERROR on failure; any items give CONTENTS
        // even when this load failed.
        val stateValue = if (datas.data.isEmpty()) {
            if (success) {
                ListState.State.NO_CONTENT
            } else {
                ListState.State.ERROR
            }
        } else {
            ListState.State.CONTENTS
        }
        state.state = stateValue

        if (condition.refresh) {
            state.refreshState = ListState.RefreshState.HIDE
        }

        if (condition.append) {
            state.loadMoreState = if (success) {
                ListState.LoadMoreState.HIDE
            } else {
                // A failed append shows ERROR while the share says more items remain, and NO_MORE
                // when hasMore is false.
                if (categoryShare.hasMore) ListState.LoadMoreState.ERROR else ListState.LoadMoreState.NO_MORE
            }
        }

        if (condition.prefix) {
            state.loadForwardState = ListState.LoadForwardState.HIDE
        }
    }
}
