/*
 * Binds the fond-feed view model to its fragment. It observes the feed list, and only when the
 * list state is NEW does it register a one-off jump handler and start the first load. After a
 * successful load, that handler moves the current position to the item whose aid equals the data
 * model's jump target. Load-more requests go to the same data model.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.young.myfond

import com.bytedance.awemeopen.biz.carplay.feed.adapter.adapter.feed.FeedAwemeItemEntity
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.FeedFragment
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.ListState
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.dm.FeedDataModel
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.dm.YoungFondFeedDataModel
import com.bytedance.awemeopen.biz.carplay.feed.pages.common.controllers.base.FeedController
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.base.WatchBaseListDatasObserver

class YoungFondFeedController(fragment: FeedFragment) : FeedController<YoungMyFondFeedViewModel>(fragment) {
    override fun bindViewModel(vm: YoungMyFondFeedViewModel) {
        // observe liveData
        val lifecycleOwner = fragment.viewLifecycleOwner
        val context = fragment.requireContext()
        val feedDataModel = vm.feedDataModel as YoungFondFeedDataModel
        val listStateLiveData = feedDataModel.listStateLiveData

        // The lambda reads the list state each time the observer asks for it, so it sees the
        // current state rather than a copy taken at bind time. The `!!` assumes listStateLiveData
        // always holds a value.
        vm.feedItemList.observe(lifecycleOwner, WatchBaseListDatasObserver(this) {
            listStateLiveData.value!!
        })

        // load list data and observe
        if (listStateLiveData.value!!.state == ListState.State.NEW) {
            // This observer uses the fragment itself as lifecycle owner, not viewLifecycleOwner as
            // the list observer above does.
            feedDataModel.onLoadSuccessEvent.observe(fragment) {
                if (!feedDataModel.canJump()) {
                    return@observe
                }
                // The flag is set before the search, so it is marked even when no item matches.
                feedDataModel.hasJumped = true
                vm.feedItemList.value?.let { feedList ->
                    var index = -1
                    // Linear scan for the first FeedAwemeItemEntity whose aid equals jumpToAid,
                    // skipping other entry types. For example, a match at position 3 sets index to
                    // 3 and stops the loop.
                    for (i in feedList.data.indices) {
                        val item = feedList.data[i]
                        if (item is FeedAwemeItemEntity
                            && item.aweme.aid == feedDataModel.jumpToAid) {
                            index = i
                            break
                        }
                    }
                    // An index of -1 means no match, and the current position is left unchanged.
                    if (index >= 0) {
                        vm.updateCurrentIndex(index, "enter_fond_feed")
                    }
                }
            }
            feedDataModel.loadDatas(context)
        }
    }

    override fun bindDataModel(dataModel: FeedDataModel) {
    }

    override fun loadMore() {
        val context = fragment.requireContext()
        viewModel.feedDataModel.loadMoreDatas(context)
    }
}
