/*
 * Connects the mix-collection listen feed's view model to its fragment. List updates go to a list
 * observer that reads the current list state. The first successful load opens the playlist dialog
 * once, and failed loads show a toast. Binding also starts a load for a new or nearly empty list.
 * Both refresh and loadForward end in the data model's loadForwardDatas.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.listen.mixcollect

import android.content.Context

import com.bytedance.awemeopen.biz.carplay.R
import com.bytedance.awemeopen.biz.carplay.base.utils.AocCompatToastUtils
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.ListState
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.dm.FeedDataModel
import com.bytedance.awemeopen.biz.carplay.feed.pages.common.controllers.base.FeedController
import com.bytedance.awemeopen.biz.carplay.feed.pages.listen.base.ListenFeedFragment
import com.bytedance.awemeopen.biz.carplay.feed.pages.listen.base.ListenListDatasObserver

class ListenMixCollectFeedController(fragment: ListenFeedFragment) : FeedController<ListenMixCollectFeedViewModel>(fragment) {
    override fun bindViewModel(vm: ListenMixCollectFeedViewModel) {
        val lifecycleOwner = fragment.viewLifecycleOwner
        val context: Context = fragment.requireContext()
        val listStateLiveData = vm.feedDataModel.listStateLiveData
        // The lambda reads listStateLiveData each time the observer calls it, so it always gets
        // the current state; the !! relies on the LiveData always holding a value.
        vm.feedItemList.observe(lifecycleOwner, ListenListDatasObserver(this) { listStateLiveData.getValue()!! })
        vm.feedDataModel.onLoadSuccessEvent.observe(lifecycleOwner) {
            // isFirstShow is cleared before the dialog opens, so later load successes on the same
            // data model don't reopen it; the fragment also clears it when its arguments mark a
            // switch.
            if (vm.feedDataModel.isFirstShow) {
                vm.feedDataModel.isFirstShow = false

                ListenMixCollectPlayListDialogFragment.show(fragment)
            }
        }
        vm.feedDataModel.onLoadFailEvent.observe(lifecycleOwner) {
            AocCompatToastUtils.showToast(context, R.string.aoc_load_error_2)
        }
        // Load when the list is new or only holds the entry item
        if (listStateLiveData.value!!.state == ListState.State.NEW
                || listStateLiveData.value!!.state == ListState.State.CONTENTS
                && vm.feedDataModel.awemeListSize() == 1) {
            // && binds tighter than ||, so NEW alone triggers a load, while CONTENTS needs
            // awemeListSize() to be exactly 1; CONTENTS with 5 items skips the load.
            vm.feedDataModel.loadDatas(context)
        }
    }

    override fun loadForward() {
        val context: Context = fragment.requireContext()
        viewModel.feedDataModel.loadForwardDatas(context)
    }
    /**
     * Refreshing runs the same loadForwardDatas request as loadForward.
     */
    override fun refresh() {
        loadForward()
    }
    override fun bindDataModel(dataModel: FeedDataModel) {
    }
}
