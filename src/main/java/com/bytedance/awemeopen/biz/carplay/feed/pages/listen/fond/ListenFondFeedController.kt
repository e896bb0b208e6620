/*
 * Wires the fond listen feed's view model to its fragment. List updates go to a list-data observer
 * that reads the current list state. When the list is still NEW, a one-time jump to the item whose
 * aid equals jumpToAid is set up before the first load starts. Because the listener is registered
 * before loadDatas, a success event posted by that load reaches it.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.listen.fond

import com.bytedance.awemeopen.biz.carplay.feed.adapter.adapter.feed.FeedAwemeItemEntity
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.FeedFragment
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.ListState
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.dm.FeedDataModel
import com.bytedance.awemeopen.biz.carplay.feed.pages.common.controllers.base.FeedController
import com.bytedance.awemeopen.biz.carplay.feed.pages.listen.base.ListenListDatasObserver

class ListenFondFeedController(fragment: FeedFragment) :
    FeedController<BaseListenFondFeedViewModel<*>>(fragment) {

    override fun bindViewModel(vm: BaseListenFondFeedViewModel<*>) {
        val viewLifecycleOwner = fragment.viewLifecycleOwner
        val context = fragment.requireContext()
        val listStateLiveData = vm.feedDataModel.listStateLiveData
        // The observer gets a lambda instead of a value, so each update reads the list state at
        // that moment. The !! requires listStateLiveData to always hold a value.
        vm.feedItemList.observe(
            viewLifecycleOwner,
            ListenListDatasObserver(this) { listStateLiveData.value!! }
        )

        // Only a NEW list starts loading. If a view is recreated over a view model that already
        // has data, nothing is reloaded and no jump is set up.
        if (listStateLiveData.value!!.state == ListState.State.NEW) {
            vm.feedDataModel.apply {
                // Jump once to the requested item after the first successful load
                onLoadSuccessEvent.observe(fragment) {
                    if (!canJump()) {
                        return@observe
                    }
                    // hasJumped is set before the search, so it is true even when no item matches.
                    hasJumped = true

                    // indexOfFirst returns -1 when no FeedAwemeItemEntity has that aid, for
                    // example in a 5-item list that lacks it. takeIf drops that case, and a null
                    // list or null data skips the update too, so the current index stays
                    // unchanged.
                    vm.feedItemList.value?.data?.indexOfFirst {
                        it is FeedAwemeItemEntity && it.aweme.aid == jumpToAid
                    }?.takeIf { it >= 0 }?.let { index ->
                        vm.updateCurrentIndex(index, "enter_fond_feed")
                    }
                }
                loadDatas(context)
            }
        }
    }

    override fun bindDataModel(dataModel: FeedDataModel) {

    }
}
