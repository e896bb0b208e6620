/*
 * A feed data model that never loads anything: refresh is switched off at construction and both
 * load methods do nothing.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.clearscreen.empty

import android.content.Context

import com.bytedance.awemeopen.biz.carplay.feed.pages.base.dm.FeedDataModel

class EmptyFeedDataModel : FeedDataModel() {
    init {
        canRefresh.value = false
    }

    override fun copy(from: FeedDataModel) {
        // Copying from any other FeedDataModel subtype is silently ignored.
        if (from !is EmptyFeedDataModel) return
        super.copy(from)
    }

    override fun loadDatas(c: Context, refresh: Boolean) {
        // do nothing
    }

    override fun loadMoreDatas(c: Context) {
        // do nothing
    }
}
