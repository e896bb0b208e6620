/*
 * Starts loading the poi feed once a view model is bound. It attaches an observer to the feed item
 * list, then reads the current list state to choose the first step: a load, a network error, a
 * preload, or nothing.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.smallwindow.poi

import com.bytedance.awemeopen.biz.carplay.feed.pages.base.FeedFragment
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.ListState
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.dm.FeedDataModel
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.dm.PoiFeedDataModel
import com.bytedance.awemeopen.biz.carplay.feed.pages.common.controllers.base.FeedController
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.base.WatchBaseListDatasObserver
import com.bytedance.awemeopen.infra.util.NetworkUtils

class SWPoiFeedController(
    fragment: FeedFragment
) : FeedController<SWPoiFeedViewModel>(fragment) {

    override fun bindViewModel(vm: SWPoiFeedViewModel) {

        val lifecycleOwner = fragment.viewLifecycleOwner
        val context = fragment.requireContext()

        // The cast throws if the view model holds any other data model type.
        val fdm = vm.feedDataModel as PoiFeedDataModel
        val feedListStateLiveData = fdm.listStateLiveData

        vm.feedItemList.observe(
            lifecycleOwner,
            WatchBaseListDatasObserver(this) { feedListStateLiveData.value!! }
        )

        val value = feedListStateLiveData.value!!

        // NEW loads only when the network is up and otherwise marks a network error; CONTENTS
        // preloads more; NETWORK_ERROR retries only when online; other states start nothing.
        if (value.state == ListState.State.NEW) {
            if (NetworkUtils.isNetworkAvailable(context)) {
                vm.feedDataModel.loadDatas(context)
            } else {
                vm.feedDataModel.networkError()
            }
        } else if (value.state == ListState.State.CONTENTS) {
            vm.feedDataModel.preloadMore()
        } else if (value.state == ListState.State.NETWORK_ERROR) {
            if (NetworkUtils.isNetworkAvailable(context)) {
                vm.feedDataModel.loadDatas(context)
            }
        }
    }

    /**
     * Left empty, so all binding happens in bindViewModel.
     */
    override fun bindDataModel(dataModel: FeedDataModel) {
    }
}
