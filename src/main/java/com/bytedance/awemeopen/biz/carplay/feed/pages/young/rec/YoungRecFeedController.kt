/*
 * Binds the young recommendation feed view model to its fragment. It observes the item list with
 * an observer that reads the current list state. It then checks the stored list state once to
 * decide whether to load data, mark a network error, or keep the existing contents.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.young.rec

import com.bytedance.awemeopen.biz.carplay.feed.pages.base.FeedFragment
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.ListState
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.dm.FeedDataModel
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.dm.YoungRecFeedDataModel
import com.bytedance.awemeopen.biz.carplay.feed.pages.common.controllers.base.FeedController
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.base.WatchBaseListDatasObserver
import com.bytedance.awemeopen.infra.util.NetworkUtils

class YoungRecFeedController(
    fragment: FeedFragment
) : FeedController<YoungRecViewModel>(fragment) {
    override fun bindViewModel(vm: YoungRecViewModel) {
        val viewLifecycleOwner = fragment.viewLifecycleOwner
        val ct = fragment.requireContext()
        // Throws ClassCastException unless the feed data model is a YoungRecFeedDataModel.
        val listStateLiveData = (vm.feedDataModel as YoungRecFeedDataModel).listStateLiveData
        vm.feedItemList.observe(
            viewLifecycleOwner,
            WatchBaseListDatasObserver(
                this,
                {
                    // Assumes the list state LiveData always holds a value when the observer asks;
                    // a null value throws here.
                    listStateLiveData.value!!
                }
            )
        )

        // Only evaluated at bind time, for example when the view is recreated, and not on later
        // state changes.
        with(listStateLiveData.value!!.state) {
            if (this == ListState.State.NEW) {
                // A new list with no network is marked as a network error instead of starting a
                // load.
                if (!NetworkUtils.isNetworkAvailable(ct)) {
                    vm.feedDataModel.networkError()
                } else {
                    vm.feedDataModel.loadDatas(ct)
                }
            } else if (this == ListState.State.CONTENTS) {

            } else if (this == ListState.State.NETWORK_ERROR) {
                // A previous network error is retried only when the network is now available;
                // otherwise the error state stays as it is.
                if (NetworkUtils.isNetworkAvailable(ct)) {
                    vm.feedDataModel.loadDatas(ct)
                }
            }
        }
    }

    override fun bindDataModel(dataModel: FeedDataModel) {
    }
}
