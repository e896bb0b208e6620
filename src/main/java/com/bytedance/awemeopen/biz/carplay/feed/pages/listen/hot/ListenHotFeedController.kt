/*
 * Drives the hot listen feed. It shows toasts when the target topic is missing or the hot list
 * changes, and it sends list updates to the list-data observer. Feed items load only once the hot
 * list has contents; otherwise the hot list is requested first. Both refresh and loadForward go to
 * the data model's forward load.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.listen.hot

import com.bytedance.awemeopen.biz.carplay.R
import com.bytedance.awemeopen.biz.carplay.base.utils.AocCompatToastUtils
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.ListState
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.dm.FeedDataModel
import com.bytedance.awemeopen.biz.carplay.feed.pages.common.controllers.base.FeedController
import com.bytedance.awemeopen.biz.carplay.feed.pages.listen.base.ListenFeedFragment
import com.bytedance.awemeopen.biz.carplay.feed.pages.listen.base.ListenListDatasObserver

class ListenHotFeedController(fragment: ListenFeedFragment) :
    FeedController<ListenHotFeedViewModel>(fragment) {

    override fun bindViewModel(vm: ListenHotFeedViewModel) {
        val viewLifecycleOwner = fragment.viewLifecycleOwner
        val context = fragment.requireContext()
        val listStateLiveData = vm.feedDataModel.listStateLiveData
        // Both toast observers are bound to the view lifecycle, so they stop when the view is
        // gone.
        vm.feedDataModel.notFoundTargetLiveEvent.observe(viewLifecycleOwner) {
            AocCompatToastUtils.showToast(context, R.string.aoc_hot_topic_not_found)
        }
        vm.feedDataModel.updateHotListLiveEvent.observe(viewLifecycleOwner) {
            AocCompatToastUtils.showToast(context, R.string.aoc_hot_list_changed)
        }

        vm.feedItemList.observe(
            viewLifecycleOwner,
            ListenListDatasObserver(this) { listStateLiveData.value!! }
        )

        // The feed can only be loaded once the hot list is available
        val hotListState = vm.feedDataModel.hotListStateLiveData.value
        // If the hot list state is null or not CONTENTS, only getHotList runs here and the feed is
        // not loaded in this call. If it is CONTENTS, the feed loads only while the list is still
        // NEW.
        if (hotListState?.state != ListState.State.CONTENTS) {
            vm.feedDataModel.getHotList(context)
        } else if (listStateLiveData.value!!.state == ListState.State.NEW) {
            vm.feedDataModel.loadDatas(context)
        }
    }

    override fun bindDataModel(dataModel: FeedDataModel) {

    }

    override fun refresh() {
        // Refresh reuses loadForward, so a refresh asks loadForwardDatas for data instead of
        // calling loadDatas.
        loadForward()
    }

    override fun loadForward() {
        val context = fragment.requireContext()
        viewModel.feedDataModel.loadForwardDatas(context)
    }
}
