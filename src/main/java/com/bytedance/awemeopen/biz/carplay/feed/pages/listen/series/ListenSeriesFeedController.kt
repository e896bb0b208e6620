/*
 * Runs the series listen feed: binding a view model observes its item list and starts the first
 * load only while the list state is NEW. Refresh and forward loading both call the data model's
 * loadForwardDatas with the fragment's context.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.listen.series

import com.bytedance.awemeopen.biz.carplay.feed.pages.base.ListState
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.dm.FeedDataModel
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.dm.SeriesFeedDataModel
import com.bytedance.awemeopen.biz.carplay.feed.pages.common.controllers.base.FeedController
import com.bytedance.awemeopen.biz.carplay.feed.pages.listen.base.ListenFeedFragment
import com.bytedance.awemeopen.biz.carplay.feed.pages.listen.base.ListenListDatasObserver

/**
 * listen 追剧页的视频流逻辑
 */
class ListenSeriesFeedController(
    fragment: ListenFeedFragment
) : FeedController<ListenSeriesFeedViewModel>(fragment) {

    /**
     * Left empty; all binding happens in bindViewModel.
     */
    override fun bindDataModel(dataModel: FeedDataModel) {
    }

    override fun bindViewModel(vm: ListenSeriesFeedViewModel) {
        val lifecycleOwner = fragment.viewLifecycleOwner
        val context = fragment.requireContext()

        // The cast relies on ListenSeriesFeedViewModel creating a SeriesFeedDataModel; any other
        // data model type throws ClassCastException here.
        val listStateLiveData = (vm.feedDataModel as SeriesFeedDataModel).listStateLiveData
        vm.feedItemList.observe(
            lifecycleOwner, ListenListDatasObserver(this) {
                // The observer calls this lambda to read the current list state, and the !! throws
                // if the LiveData holds no value yet.
                listStateLiveData.value!!
            }
        )

        // Only a NEW list triggers loadDatas; in any other state, rebinding after the view is
        // recreated keeps the existing data instead of fetching again.
        when (listStateLiveData.value!!.state) {
            ListState.State.NEW -> {
                vm.feedDataModel.loadDatas(context)
            }
            else -> {
                //do nothing
            }
        }
    }

    /**
     * requireContext throws if the fragment is not attached when a forward load is requested.
     */
    override fun loadForward() {
        val context = fragment.requireContext()
        viewModel.feedDataModel.loadForwardDatas(context)
    }

    override fun refresh() {
        /**
         * listen 逻辑就是 refresh 按照的 loadforward
         */
        loadForward()
    }
}
