/*
 * Starts and continues loading for the LongVideoRec feed, using the same state-driven flow as the
 * category controller. Binding a view model observes the item list under the fragment's view
 * lifecycle, then picks a first data call from the list state. loadMore fetches further pages.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.watch.longvideo.rec

import com.bytedance.awemeopen.biz.carplay.feed.pages.base.FeedFragment
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.ListState
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.dm.FeedDataModel
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.dm.LongVideoRecDataModel
import com.bytedance.awemeopen.biz.carplay.feed.pages.common.controllers.base.FeedController
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.base.WatchBaseListDatasObserver
import com.bytedance.awemeopen.infra.util.NetworkUtils

class LongVideoFeedController(
    fragment: FeedFragment
) : FeedController<LongVideoRecViewModel>(fragment) {

    override fun bindDataModel(dataModel: FeedDataModel) {}

    override fun bindViewModel(vm: LongVideoRecViewModel) {
        val lifecycleOwner = fragment.viewLifecycleOwner
        val context = fragment.requireContext()
        // Throws ClassCastException unless the data model is a LongVideoRecDataModel.
        val listStateLiveData = (vm.feedDataModel as LongVideoRecDataModel).listStateLiveData
        vm.feedItemList.observe(lifecycleOwner, WatchBaseListDatasObserver(this) {
            listStateLiveData.value!!
        })

        // For example, state NEW with no connection calls networkError instead of loadDatas, and
        // CONTENTS calls preloadMore. States not listed fall through to the empty else.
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

    /**
     * Uses requireContext, so calling this after the fragment detaches throws
     * IllegalStateException.
     */
    override fun loadMore() {
        val context = fragment.requireContext()
        viewModel.feedDataModel.loadMoreDatas(context)
    }
}
