/*
 * Turns a load result into list UI state after series data arrives. The success flag from the
 * constructor and the request condition decide the content, refresh, load-more and load-forward
 * indicators. The converter only rewrites the state on the source and leaves the data list as it
 * is.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.watch.series.category.convert

import com.bytedance.awemeopen.biz.carplay.feed.pages.base.ListState
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.arch.EntitiesCondition
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.arch.EntitiesConvert
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.arch.EntitiesInput
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.arch.EntitiesShare
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.arch.EntitiesSource

class SeriesStateConvert(
    val success: Boolean
) : EntitiesConvert {
    override fun convert(
        source: EntitiesSource,
        condition: EntitiesCondition,
        inputs: List<EntitiesInput>,
        share: EntitiesShare
    ) {
        val (dataList, listState) = source.datas to source.state
        // An empty list after a successful load shows the no-content view, and after a failure
        // shows the error view. Any data at all shows contents, even when the request failed.
        listState.state = if (dataList.data.isEmpty()) {
            if (success) { ListState.State.NO_CONTENT } else { ListState.State.ERROR }
        } else {
            ListState.State.CONTENTS
        }

        // The refresh indicator is hidden only for refresh requests, so another kind of load does
        // not cancel a refresh still running.
        if (condition.refresh) {
            listState.refreshState = ListState.RefreshState.HIDE
        }

        if (success) {
            // Only an explicit false ends paging; a null hasMore still leaves load-more available.
            listState.loadMoreState = if (condition.hasMore == false) {
                ListState.LoadMoreState.NO_MORE
            } else {
                ListState.LoadMoreState.HIDE
            }
        } else if (condition.append) {
            listState.loadMoreState = ListState.LoadMoreState.ERROR
        }

        // The load-forward indicator is cleared only when the request loaded items ahead of the
        // list.
        if (condition.prefix) {
            listState.loadForwardState = ListState.LoadForwardState.HIDE
        }
    }
}
