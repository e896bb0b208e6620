/*
 * Sets the page's display state after a load, from whether the source list is now empty and
 * whether this load succeeded. It also resets each loading indicator that matches a flag set in
 * the condition, reading the list as it stands when called.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.base.convert

import com.bytedance.awemeopen.biz.carplay.feed.pages.base.ListState
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.arch.EntitiesCondition
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.arch.EntitiesConvert
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.arch.EntitiesInput
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.arch.EntitiesShare
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.arch.EntitiesSource

class StandardStateConvert(val success: Boolean) : EntitiesConvert {
    override fun convert(
        source: EntitiesSource,
        condition: EntitiesCondition,
        inputs: List<EntitiesInput>,
        share: EntitiesShare
    ) {
        val feedList = source.datas
        val listState = source.state

        // An empty list gives NO_CONTENT on success and ERROR on failure. Any items give CONTENTS
        // even when this load failed, so earlier pages stay visible after a failed load-more.
        listState.state = if (feedList.data.isEmpty()) {
            if (success) {
                ListState.State.NO_CONTENT
            } else {
                ListState.State.ERROR
            }
        } else {
            ListState.State.CONTENTS
        }

        // Each flag is checked on its own, so several set flags reset several indicators. Only a
        // failed append shows an error; refresh and prefix indicators are hidden on either
        // outcome.
        if (condition.refresh) {
            listState.refreshState = ListState.RefreshState.HIDE
        }

        if (condition.append) {
            listState.loadMoreState = if (success) {
                ListState.LoadMoreState.HIDE
            } else {
                ListState.LoadMoreState.ERROR
            }
        }

        if (condition.prefix) {
            listState.loadForwardState = ListState.LoadForwardState.HIDE
        }
    }
}
