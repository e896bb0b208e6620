/*
 * Connects a CollectFeedViewModel to its fragment's view lifecycle. The feed list is rendered
 * through WatchBaseListDatasObserver. On a fresh list, a one-time handler is registered that
 * scrolls to the requested video after the first successful load, and then loading starts. The
 * handler is registered before loadDatas is called, so it is already listening when that load
 * finishes.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.watch.collect

import com.bytedance.awemeopen.biz.carplay.feed.adapter.adapter.feed.FeedAwemeItemEntity
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.FeedFragment
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.ListState
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.dm.CollectFeedDataModel
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.dm.FeedDataModel
import com.bytedance.awemeopen.biz.carplay.feed.pages.common.controllers.base.FeedController
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.base.WatchBaseListDatasObserver

class CollectFeedController(fragment: FeedFragment) :
    FeedController<CollectFeedViewModel>(fragment) {

    /**
     * Nothing is wired here, because all observation is set up in bindViewModel.
     */
    override fun bindDataModel(dataModel: FeedDataModel) {
    }

    override fun bindViewModel(vm: CollectFeedViewModel) {
        val lifecycleOwner = fragment.viewLifecycleOwner
        val context = fragment.requireContext()
        // Throws ClassCastException if the view model carries any other FeedDataModel type.
        val collectDataModel = vm.feedDataModel as CollectFeedDataModel
        val listStateLiveData = collectDataModel.listStateLiveData

        vm.feedItemList.observe(
            lifecycleOwner,
            WatchBaseListDatasObserver(
                this,
                { listStateLiveData.value!! },
            )
        )

        // If the list is in any state other than NEW, neither the jump handler nor a new load is
        // started.
        if (listStateLiveData.value!!.state == ListState.State.NEW) {
            val collectFeedDataModel = vm.feedDataModel

            // After the first successful load, scroll once to the item to jump to
            collectFeedDataModel.onLoadSuccessEvent.observe(fragment) {
                if (!collectFeedDataModel.canJump()) {
                    return@observe
                }
                // The flag is set before the search, so it is set even when the target aid turns
                // out to be absent from the list.
                collectFeedDataModel.hasJumped = true

                val aid = collectFeedDataModel.jumpToAid

                vm.feedItemList.value?.let {
                    val list = it.data
                    var index = -1
                    // Finds the first FeedAwemeItemEntity whose aid matches. For example, if the
                    // target sits at position 3, index becomes 3 and the view model moves to item
                    // 3. If there is no match, index stays -1 and the current position is left
                    // unchanged.
                    for ((i, v) in list.withIndex()) {
                        if (v is FeedAwemeItemEntity && v.aweme.aid == aid) {
                            index = i
                            break
                        }
                    }

                    if (index >= 0) {
                        vm.updateCurrentIndex(index, "enter_collect_feed")
                    }
                }
            }

            collectFeedDataModel.loadDatas(context)
        }
    }
}
