/*
 * Drives the status layout and the refresh and load-more gestures of the listen hot list.
 * initViews must run before bindViewModel, because bindViewModel passes the lateinit hot status
 * layout to a HotListStateObserver. The view model's data model must also be a HotFeedDataModel,
 * or the cast there throws. Retry taps, refresh and load-more all check the network first and
 * otherwise show a long network-unavailable toast. Refresh and load-more can still go ahead
 * offline when a neighbouring hot item is cached.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.listen.hot

import android.content.Context
import android.view.View
import android.widget.Toast

import com.bytedance.awemeopen.biz.carplay.R
import com.bytedance.awemeopen.biz.carplay.base.utils.AocCompatToastUtils
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.FeedFragment
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.dm.FeedDataModel
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.dm.HotFeedDataModel
import com.bytedance.awemeopen.biz.carplay.feed.pages.common.controllers.ui.StatusAndLoadUIController
import com.bytedance.awemeopen.biz.carplay.feed.pages.common.status.FeedStatusLayout
import com.bytedance.awemeopen.biz.carplay.feed.pages.common.status.ListStateObserver
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.hot.HotListStateObserver
import com.bytedance.awemeopen.infra.base.context.AoContext
import com.bytedance.awemeopen.infra.base.log.AoLogger
import com.bytedance.awemeopen.infra.util.NetworkUtils

class ListenHotStatusLoadController(feedFragment: FeedFragment) :
    StatusAndLoadUIController<ListenHotFeedViewModel>(feedFragment) {
    /**
     * Set in initViews from the feed_hot_loading_status view; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var hotStatusLayout: FeedStatusLayout
    override fun bindViewModel(vm: ListenHotFeedViewModel) {
        // Both observers are tied to the view lifecycle owner, so they stop when the fragment's
        // view is destroyed rather than when the fragment itself is destroyed.
        val viewLifecycleOwner = fragment.viewLifecycleOwner
        (vm.feedDataModel as HotFeedDataModel).apply {
            hotListStateLiveData.observe(
                viewLifecycleOwner,
                HotListStateObserver(
                    hotStatusLayout,
                    fragment
                )
            )
            listStateLiveData.observe(viewLifecycleOwner, ListStateObserver(this@ListenHotStatusLoadController))
        }
    }

    override fun bindDataModel(dataModel: FeedDataModel) {
    }

    override fun initViews(v: View) {
        super.initViews(v)
        hotStatusLayout = v.findViewById(R.id.feed_hot_loading_status)
        // Network retry and content retry do the same thing: reset the event data model's
        // performance state, then reload the hot list.
        hotStatusLayout.setNetworkRetryListener {
            AoLogger.i("awemecarsdk_3.20.0.0-rc.17feed", " on network retry action")
            viewModel.eventDataModel.performanceReset()
            loadHotList(v.context)
        }
        hotStatusLayout.setContentRetryListener {
            AoLogger.i("awemecarsdk_3.20.0.0-rc.17feed", " on content retry action")
            viewModel.eventDataModel.performanceReset()
            loadHotList(v.context)
        }
    }

    private fun loadHotList(context: Context) {
        // When offline, nothing is requested and only the toast appears; when online, the request
        // gets the application context, not the view's context.
        if (NetworkUtils.isNetworkAvailable(context)) {
            viewModel.feedDataModel.getHotList(AoContext.application)
        } else {
            AocCompatToastUtils.showToast(
                context,
                R.string.aoc_network_unavailable,
                Toast.LENGTH_LONG
            )
        }
    }


    override fun onLoadMoreAction(context: Context) {
        // The toast appears only when both checks fail; for example, being offline with a next hot
        // item cached still reaches loadMoreAndSwitchNextHot.
        if (!NetworkUtils.isNetworkAvailable(context) && !viewModel.feedDataModel.hasNextHotCached()) {
            AocCompatToastUtils.showToast(
                context,
                R.string.aoc_network_unavailable,
                Toast.LENGTH_LONG
            )
            viewModel.feedDataModel.hideLoadingMore()
        } else {
            viewModel.feedDataModel.loadMoreAndSwitchNextHot(context)
        }
    }

    override fun onRefreshAction(context: Context) {
        // Mirrors load-more but checks for a cached previous item; on the blocked path
        // isRefreshing is cleared so the refresh spinner stops.
        if (!NetworkUtils.isNetworkAvailable(context) && !viewModel.feedDataModel.hasPreviousHotCached()) {
            AocCompatToastUtils.showToast(
                context,
                R.string.aoc_network_unavailable,
                Toast.LENGTH_LONG
            )
            refreshLayout.isRefreshing = false
        } else {
            viewModel.feedDataModel.loadForwardAndSwitchPreviousHot(context)
        }
    }
}
