/*
 * Drives the hot page's status overlay and its refresh and load-more gestures. initViews must run
 * before bindViewModel, because the lateinit status layout found there is handed to
 * HotListStateObserver. The hot list state drives that layout, while the item list state goes to
 * the shared ListStateObserver. Refresh and load-more switch to the previous or next hot topic,
 * but only when the network is available or that neighbouring topic is already cached.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.watch.hot

import android.content.Context
import android.view.View
import android.widget.Toast
import com.bytedance.awemeopen.biz.carplay.R
import com.bytedance.awemeopen.biz.carplay.base.utils.AocCompatToastUtils
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.FeedFragment
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.dm.FeedDataModel
import com.bytedance.awemeopen.biz.carplay.feed.pages.common.controllers.ui.StatusAndLoadUIController
import com.bytedance.awemeopen.biz.carplay.feed.pages.common.status.FeedStatusLayout
import com.bytedance.awemeopen.biz.carplay.feed.pages.common.status.ListStateObserver
import com.bytedance.awemeopen.infra.base.context.AoContext
import com.bytedance.awemeopen.infra.base.log.AoLogger
import com.bytedance.awemeopen.infra.util.NetworkUtils

class HotStatusLoadController(feedFragment: FeedFragment) :
    StatusAndLoadUIController<HotFeedViewModel>(feedFragment) {
    /**
     * Accessing this before initViews throws UninitializedPropertyAccessException.
     */
    private lateinit var hotStatusLayout: FeedStatusLayout

    override fun initViews(v: View) {
        super.initViews(v)
        hotStatusLayout = v.findViewById(R.id.feed_hot_loading_status)
        // Both retry listeners reset performance tracking and reload the hot list itself, not the
        // feed items.
        hotStatusLayout.setNetworkRetryListener { _ ->
            AoLogger.i("awemecarsdk_3.20.0.0-rc.17feed", " on network retry action")
            viewModel.eventDataModel.performanceReset()
            loadHotList(v.context)
        }
        hotStatusLayout.setContentRetryListener { _ ->
            AoLogger.i("awemecarsdk_3.20.0.0-rc.17feed", " on content retry action")
            viewModel.eventDataModel.performanceReset()
            loadHotList(v.context)
        }
    }

    override fun bindViewModel(vm: HotFeedViewModel) {
        val viewLifecycleOwner = fragment.viewLifecycleOwner
        val hotListStateLiveData = vm.feedDataModel.hotListStateLiveData
        hotListStateLiveData.observe(viewLifecycleOwner, HotListStateObserver(hotStatusLayout, fragment))
        vm.feedDataModel.listStateLiveData.observe(viewLifecycleOwner, ListStateObserver(this))
    }

    override fun bindDataModel(dataModel: FeedDataModel) {
    }

    /**
     * Example: offline with no earlier topic cached, it shows a long toast and stops the spinner.
     * Offline but with an earlier topic cached, it still switches to that topic.
     */
    override fun onRefreshAction(context: Context) {
        // 无缓存且无网络
        if (!NetworkUtils.isNetworkAvailable(context) &&
            !viewModel.feedDataModel.hasPreviousHotCached()
        ) {
            AocCompatToastUtils.showToast(
                context, R.string.aoc_network_unavailable,
                Toast.LENGTH_LONG
            )
            // The refresh indicator is cleared here because no load is started to end it.
            refreshLayout.isRefreshing = false
        } else {
            viewModel.feedDataModel.loadForwardAndSwitchPreviousHot(context)
        }
    }

    override fun onLoadMoreAction(context: Context) {
        // 无缓存且无网络
        if (!NetworkUtils.isNetworkAvailable(context) &&
            !viewModel.feedDataModel.hasNextHotCached()
        ) {
            AocCompatToastUtils.showToast(
                context, R.string.aoc_network_unavailable,
                Toast.LENGTH_LONG
            )
            // Hides the load-more indicator directly, since no load is started to hide it.
            viewModel.feedDataModel.hideLoadingMore()
        } else {
            viewModel.feedDataModel.loadMoreAndSwitchNextHot(context)
        }
    }

    /**
     * When offline it only shows a toast; the hot list state is not changed, so the status layout
     * keeps its last state.
     */
    private fun loadHotList(context: Context) {
        if (NetworkUtils.isNetworkAvailable(context)) {
            // Uses the application context rather than the one passed in.
            viewModel.feedDataModel.getHotList(AoContext.application)
        } else {
            AocCompatToastUtils.showToast(context, R.string.aoc_network_unavailable, Toast.LENGTH_LONG)
        }
    }
}
