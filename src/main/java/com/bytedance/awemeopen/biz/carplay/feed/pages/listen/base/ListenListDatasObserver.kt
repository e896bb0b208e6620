/*
 * Forwards a new item list to the feed controller only while the supplied ListState is CONTENTS.
 * The state is read on every change, and updates arriving in any other state are dropped, not kept
 * for later.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.listen.base

import androidx.lifecycle.Observer

import com.bytedance.awemeopen.biz.carplay.feed.adapter.adapter.feed.FeedItemEntity
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.ListDatas
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.ListState
import com.bytedance.awemeopen.biz.carplay.feed.pages.common.controllers.base.FeedController

open class ListenListDatasObserver(
    private val feedController: FeedController<*>,
    private val stateSupplier: () -> ListState
) : Observer<ListDatas<List<FeedItemEntity>>> {
    override fun onChanged(t: ListDatas<List<FeedItemEntity>>) {
        if (stateSupplier.invoke().state != ListState.State.CONTENTS) {
            return
        }
        feedController.submitList(t.data)
    }

}
