/*
 * Starts and continues loading for a long-video category feed. Binding a view model registers a
 * list observer tied to the fragment's view lifecycle. It then chooses the first data call from
 * the current list state, and further pages come through loadMore.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.watch.longvideo.category.ui

import com.bytedance.awemeopen.biz.carplay.card.entrycard.longvideo.category.LongVideoCategoryDataModel
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.FeedFragment
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.ListState
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.dm.FeedDataModel
import com.bytedance.awemeopen.biz.carplay.feed.pages.common.controllers.base.FeedController
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.base.WatchBaseListDatasObserver
import com.bytedance.awemeopen.infra.util.NetworkUtils

class LongVideoCategoryController(
    fragment: FeedFragment
) : FeedController<LongVideoCategoryViewModel>(fragment) {

    override fun bindDataModel(dataModel: FeedDataModel) {}

    override fun bindViewModel(vm: LongVideoCategoryViewModel) {
        val lifecycleOwner = fragment.viewLifecycleOwner
        val context = fragment.requireContext()
        // Throws ClassCastException unless the view model holds a LongVideoCategoryDataModel.
        val listStateLiveData = (vm.feedDataModel as LongVideoCategoryDataModel).listStateLiveData
        // The lambda reads the list state each time it runs, not once at bind time.
        vm.feedItemList.observe(lifecycleOwner, WatchBaseListDatasObserver(this) {
            listStateLiveData.value!!
        })

        // The !! needs a list state to be set already. For example, NEW with no network records an
        // error instead of loading, and NETWORK_ERROR reloads only if the network is back. Any
        // state not listed does nothing.
        when (listStateLiveData.value!!.state) {
            ListState.State.NETWORK_ERROR -> {
                if (NetworkUtils.isNetworkAvailable(context)) {
                    vm.feedDataModel.loadDatas(context)
                }
            }
            ListState.State.NEW -> {
                if (!NetworkUtils.isNetworkAvailable(context)) {
                    vm.feedDataModel.networkError()
                } else {
                    vm.feedDataModel.loadDatas(context)
                }
            }
            ListState.State.CONTENTS -> {
                vm.feedDataModel.preloadMore()
            }
            else -> {
            }
        }
    }

    override fun loadMore() {
        val context = fragment.requireContext()
        viewModel.feedDataModel.loadMoreDatas(context)
    }
}
