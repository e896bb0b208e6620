/*
 * Binds SWResultFeedViewModel to the result feed fragment. It observes the item list through a
 * WatchBaseListDatasObserver that reads the current list state. The first load starts only while
 * that state is still NEW. loadForward and refresh both request further data through the data
 * model, and bindDataModel does nothing.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.smallwindow.result

import com.bytedance.awemeopen.biz.carplay.feed.pages.base.FeedFragment
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.ListState
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.dm.FeedDataModel
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.dm.SelectedFeedDataModel
import com.bytedance.awemeopen.biz.carplay.feed.pages.common.controllers.base.FeedController
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.base.WatchBaseListDatasObserver

open class SWResultFeedController(fm: FeedFragment) : FeedController<SWResultFeedViewModel>(fm) {

    override fun bindViewModel(vm: SWResultFeedViewModel) {
        val lo = fragment.viewLifecycleOwner
        val ctx = fragment.requireContext()
        // SWResultFeedViewModel builds its data model as a SelectedFeedDataModel, so this cast
        // matches it.
        val dm = vm.feedDataModel as SelectedFeedDataModel
        val state = dm.listStateLiveData
        vm.feedItemList
            .observe(lo, WatchBaseListDatasObserver(this, { state.value!! }))
        // The `!!` requires the list-state LiveData to already hold a value when binding. The NEW
        // check keeps a rebound view from reloading data the fragment-scoped view model already
        // started or holds.
        val listState = state.value!!
        if (listState.state == ListState.State.NEW) {
            vm.feedDataModel.loadDatas(ctx)
        }
    }

    override fun bindDataModel(fm: FeedDataModel) {
        // no-op
    }

    override fun loadForward() {
        val ctx = fragment.requireContext()
        viewModel.feedDataModel.loadForwardDatas(ctx)
    }

    override fun refresh() {
        // Refresh reuses forward loading instead of clearing and reloading the list.
        loadForward()
    }
}
