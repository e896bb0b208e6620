/*
 * Connects the selected listen feed's view model to its fragment. The item list is observed with a
 * list-state-aware observer, and the first load starts only when the list state is NEW. Refresh
 * and forward paging both call the data model's forward load with the fragment's context.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.listen.selected

import com.bytedance.awemeopen.biz.carplay.feed.pages.base.ListState
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.dm.FeedDataModel
import com.bytedance.awemeopen.biz.carplay.feed.pages.common.controllers.base.FeedController
import com.bytedance.awemeopen.biz.carplay.feed.pages.listen.base.ListenFeedFragment
import com.bytedance.awemeopen.biz.carplay.feed.pages.listen.base.ListenFeedViewModel
import com.bytedance.awemeopen.biz.carplay.feed.pages.listen.base.ListenListDatasObserver

class ListenSelectedFeedController(fragment: ListenFeedFragment) :
    FeedController<ListenFeedViewModel<*>>(fragment) {
    override fun bindViewModel(vm: ListenFeedViewModel<*>) {
        val ownerFragment = fragment
        val fragmentLifecycleOwner = ownerFragment.viewLifecycleOwner
        val activity = ownerFragment.requireContext()
        // The lambda below reads this LiveData each time it runs, so the observer sees the current
        // state rather than the one at bind time. Both reads use value!!, which throws if no state
        // was ever set.
        val listStateLiveDate = vm.feedDataModel.listStateLiveData
        vm.feedItemList.observe(
            fragmentLifecycleOwner,
            ListenListDatasObserver(this) { listStateLiveDate.value!! },
        )
        // Only trigger the initial load when the list has not been loaded yet.
        if (listStateLiveDate.value!!.state == ListState.State.NEW) {
            vm.feedDataModel.loadDatas(activity)
        }
    }

    override fun bindDataModel(dataModel: FeedDataModel) {

    }

    override fun loadForward() {
        val ownerFragment = fragment
        val activity = ownerFragment.requireContext()
        viewModel.feedDataModel.loadForwardDatas(activity)
    }

    override fun refresh() {
        // Refresh and forward paging share this one path.
        loadForward()
    }
}
