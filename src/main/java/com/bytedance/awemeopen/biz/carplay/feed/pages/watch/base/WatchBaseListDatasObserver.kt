/*
 * Forwards each emitted list of feed items to the feed controller, but only while the list state
 * is CONTENTS. Emissions in any other state are dropped and not replayed later.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.watch.base

import androidx.lifecycle.Observer

import com.bytedance.awemeopen.biz.carplay.feed.adapter.adapter.feed.FeedItemEntity
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.ListDatas
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.ListState
import com.bytedance.awemeopen.biz.carplay.feed.pages.common.controllers.base.FeedController

class WatchBaseListDatasObserver(
    private val feedController: FeedController<*>,
    private val stateSupplier: () -> ListState
) : Observer<ListDatas<List<FeedItemEntity>>> {

    override fun onChanged(t: ListDatas<List<FeedItemEntity>>) {
        // The state is read through the supplier on every change, not captured once, so the check
        // always uses the list state at that moment.
        if (stateSupplier.invoke().state != ListState.State.CONTENTS) return
        val data = t.data
        feedController.submitList(data)
    }
}
