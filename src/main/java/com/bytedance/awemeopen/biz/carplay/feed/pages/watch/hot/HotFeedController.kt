/*
 * Wires the hot-topic feed's view model to the screen. bindViewModel shows toasts for the data
 * model's not-found and hot-list-changed events, and passes item-list updates through a list
 * observer. It then starts whichever load is still missing: the hot list first, then the current
 * topic's items. Both refresh and loadForward end in the data model's forward load.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.watch.hot

import com.bytedance.awemeopen.biz.carplay.R
import com.bytedance.awemeopen.biz.carplay.base.utils.AocCompatToastUtils
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.FeedFragment
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.ListState
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.dm.FeedDataModel
import com.bytedance.awemeopen.biz.carplay.feed.pages.common.controllers.base.FeedController
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.base.WatchBaseListDatasObserver

class HotFeedController(fragment: FeedFragment) : FeedController<HotFeedViewModel>(fragment) {

    /**
     * Nothing is bound here; all subscriptions happen in bindViewModel.
     */
    override fun bindDataModel(dataModel: FeedDataModel) = Unit

    override fun bindViewModel(vm: HotFeedViewModel) {
        val viewLifecycleOwner = fragment.viewLifecycleOwner
        val context = fragment.requireContext()
        val listStateLiveData = vm.feedDataModel.listStateLiveData
        vm.feedDataModel.notFoundTargetLiveEvent.observe(viewLifecycleOwner) {
            AocCompatToastUtils.showToast(context, R.string.aoc_hot_topic_not_found)
        }
        vm.feedDataModel.updateHotListLiveEvent.observe(viewLifecycleOwner) {
            AocCompatToastUtils.showToast(context, R.string.aoc_hot_list_changed)
        }
        vm.feedItemList.observe(
            viewLifecycleOwner,
            WatchBaseListDatasObserver(this) { listStateLiveData.value!! }
        )

        // Load the hot list first; only once it has contents, load the feed items of the current topic
        when {
            // Example: a hot list whose state is LOADING or unset (null) triggers getHotList. Only
            // once the hot list is at CONTENTS and the item list is still NEW does loadDatas run.
            // Any other combination loads nothing, so rebinding does not refetch.
            vm.feedDataModel.hotListStateLiveData.value?.state != ListState.State.CONTENTS -> {
                vm.feedDataModel.getHotList(context)
            }
            // The !! throws if listStateLiveData has no value yet.
            listStateLiveData.value!!.state == ListState.State.NEW -> {
                vm.feedDataModel.loadDatas(context)
            }
            else -> Unit
        }
    }

    override fun loadForward() {
        viewModel.feedDataModel.loadForwardDatas(fragment.requireContext())
    }

    /**
     * Refresh fetches earlier content through the forward load rather than reloading the current
     * list.
     */
    override fun refresh() {
        loadForward()
    }
}
