/*
 * Connects the fond view model to the feed. It observes the item list. On the first bind, while
 * the list state is still NEW, it arranges a single jump to the target aid once loading succeeds,
 * then starts the load.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.watch.fond

import androidx.lifecycle.Observer

import com.bytedance.awemeopen.biz.carplay.feed.adapter.adapter.feed.FeedAwemeItemEntity
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.FeedFragment
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.ListDatas
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.ListState
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.dm.FeedDataModel
import com.bytedance.awemeopen.biz.carplay.feed.pages.common.controllers.base.FeedController
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.base.WatchBaseListDatasObserver

class FondFeedController(fragment: FeedFragment) :
    FeedController<BaseFondFeedViewModel<*>>(fragment) {
    override fun bindViewModel(vm: BaseFondFeedViewModel<*>) {
        val viewLifecycleOwner = fragment.viewLifecycleOwner
        val context = fragment.requireContext()
        val listStateLiveData = vm.feedDataModel.listStateLiveData

        vm.feedItemList.observe(viewLifecycleOwner, WatchBaseListDatasObserver(this) {
            // Assumes listStateLiveData always holds a value; a null here throws.
            listStateLiveData.value!!
        })


        //第一次，请求数据
        val listState = listStateLiveData.value!!
        // Only a NEW list triggers loading and the jump observer, so binding again after the state
        // has moved on does neither.
        if (listState.state === ListState.State.NEW) {
            val feedDataModel = vm.feedDataModel
            // Observed with the fragment as owner rather than its view, so the observer outlives
            // view recreation.
            feedDataModel.onLoadSuccessEvent.observe(fragment, Observer<Unit> {
                if (!feedDataModel.canJump()) return@Observer
                // Marked before the search, so the jump counts as done even when the aid is not
                // found.
                feedDataModel.hasJumped = true
                val allListData: ListDatas<out List<*>>? = vm.feedItemList.value
                if (allListData != null) {
                    var index = -1
                    var i = 0
                    // The index counts every entry, including non-aweme items. For example, with
                    // [aweme A, other, aweme B] and jumpToAid B, the index is 2.
                    for (data in allListData.data) {
                        if (data is FeedAwemeItemEntity && data.aweme.aid == feedDataModel.jumpToAid) {
                            index = i
                            break
                        }
                        i++
                    }

                    // With no match, the current index is left as it is.
                    if (index >= 0) {
                        vm.updateCurrentIndex(index, "enter_fond_feed")
                    }
                }
            })
            feedDataModel.loadDatas(context)
        }

    }

    /**
     * Intentionally empty; the data model is driven from bindViewModel.
     */
    override fun bindDataModel(dataModel: FeedDataModel) {

    }
}
