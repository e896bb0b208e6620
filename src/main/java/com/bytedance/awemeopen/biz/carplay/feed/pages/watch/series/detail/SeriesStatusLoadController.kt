/*
 * Drives the series page's list status and pull-to-refresh. List state from SeriesFeedDataModel is
 * rendered through ListStateObserver. A refresh gesture loads earlier episodes instead of
 * reloading the list.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.watch.series.detail

import android.content.Context
import android.widget.Toast
import com.bytedance.awemeopen.biz.carplay.R
import com.bytedance.awemeopen.biz.carplay.base.utils.AocCompatToastUtils
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.dm.FeedDataModel
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.dm.SeriesFeedDataModel
import com.bytedance.awemeopen.biz.carplay.feed.pages.common.controllers.ui.StatusAndLoadUIController
import com.bytedance.awemeopen.biz.carplay.feed.pages.common.status.ListStateObserver
import com.bytedance.awemeopen.infra.util.NetworkUtils

class SeriesStatusLoadController(val feedFragment: SeriesFeedFragment):
    StatusAndLoadUIController<SeriesFeedViewModel>(feedFragment) {
    /**
     * The observer is bound to the view lifecycle, so it stops when the fragment's view is
     * destroyed and is added again with a new view.
     */
    override fun bindViewModel(vm: SeriesFeedViewModel) {
        (vm.feedDataModel as SeriesFeedDataModel).listStateLiveData.observe(
            fragment.viewLifecycleOwner,
            ListStateObserver(this)
        )
    }

    override fun onRefreshAction(context: Context) {
        when {
            // A load is attempted when the network is up or earlier items are known to exist. For
            // example, offline with hasForward false shows a toast and stops the spinner; online,
            // the spinner is left for the load path to clear.
            NetworkUtils.isNetworkAvailable(context) ||  viewModel.feedDataModel.hasForward-> {
                viewModel.feedDataModel.loadForwardAndSwitchPreviousIndex(context)
            }

            else -> {
                AocCompatToastUtils.showToast(context, R.string.aoc_network_unavailable, Toast.LENGTH_LONG)
                refreshLayout.isRefreshing = false
            }
        }
    }

    /**
     * Binds nothing; list state is already observed in bindViewModel.
     */
    override fun bindDataModel(dataModel: FeedDataModel) {
    }
}
