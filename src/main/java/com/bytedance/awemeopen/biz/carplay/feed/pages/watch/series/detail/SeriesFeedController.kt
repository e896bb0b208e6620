/*
 * Drives a series detail feed. On binding, it observes the item list and picks a first load from
 * the list state. On each page change, it either narrows the list to the newly selected series or
 * moves the current index, then schedules a watch report. The report runs 5 seconds later on the
 * main thread, only if the fragment is still resumed and the same video is still current. It
 * stores the play record, uploads the episode and may report delivery for charged content. Unpaid
 * videos wait for one onReportEvent before the report is scheduled.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.watch.series.detail

import android.os.Handler
import android.os.Looper

import com.bytedance.awemeopen.appservice.AoServiceManager
import com.bytedance.awemeopen.biz.carplay.base.ext.destroyedTo
import com.bytedance.awemeopen.biz.carplay.base.ext.observeOnce
import com.bytedance.awemeopen.biz.carplay.feed.adapter.adapter.feed.FeedAwemeItemEntity
import com.bytedance.awemeopen.biz.carplay.feed.adapter.adapter.feed.FeedItemEntity
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.ListDatas
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.ListState
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.dm.FeedDataModel
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.dm.SeriesFeedDataModel
import com.bytedance.awemeopen.biz.carplay.feed.pages.common.controllers.base.FeedController
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.base.WatchBaseListDatasObserver
import com.bytedance.awemeopen.bizmodels.feed.Aweme
import com.bytedance.awemeopen.bizmodels.feed.series.isUnpaid
import com.bytedance.awemeopen.common.service.entertainment.series.IEntertainmentSeries
import com.bytedance.awemeopen.common.service.user.IUserInfoService
import com.bytedance.awemeopen.infra.base.log.AoLogger
import com.bytedance.awemeopen.infra.util.NetworkUtils

class SeriesFeedController(
    fragment: SeriesFeedFragment,
) : FeedController<SeriesFeedViewModel>(
    fragment = fragment
) {
    companion object {
        const val TAG = "SeriesFeedController"
    }

    override fun bindDataModel(dataModel: FeedDataModel) {
    }

    override fun bindViewModel(vm: SeriesFeedViewModel) {
        val lifecyclerOwner = fragment.viewLifecycleOwner
        val context = fragment.requireContext()
        // Requires the view model's data model to be a SeriesFeedDataModel; any other type throws
        // here.
        val feedDataModel = vm.feedDataModel as SeriesFeedDataModel
        val listStateLiveData = feedDataModel.listStateLiveData
        vm.feedItemList.observe(
            lifecyclerOwner,
            WatchBaseListDatasObserver(
                this,
                {
                    // The list state is read lazily each time the observer needs it, and it must
                    // be non-null then.
                    listStateLiveData.value!!
                },
            )
        )
        // NEW loads, or flags a network error when offline. CONTENTS only preloads more.
        // NETWORK_ERROR retries only once the network is back. Other states do nothing, so a page
        // already holding contents is not reloaded.
        when (listStateLiveData.value!!.state) {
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
            ListState.State.NETWORK_ERROR -> {
                if (NetworkUtils.isNetworkAvailable(context)) {
                    vm.feedDataModel.loadDatas(context)
                }
            }
            else -> {
            }
        }

        vm.onCurrentAwemeChanged.observe(lifecyclerOwner) {
            val aweme = vm.currentAweme()

            // Each time the current video changes to an unpaid one, the view model refreshes it.
            if (aweme?.chargeInfo.isUnpaid()) {
                vm.updateSelf(fragment.requireContext())
            }
        }
    }

    override fun whenOnPageSelected(index: Int, smoothScroll: Boolean) {
        val aweme = viewModel.playList[index]
        // A null entry for the index ends the call with no index change and no report.
        if (aweme == null) {
            return
        }
        val seriesId = aweme.seriesInfo?.seriesId ?: return
        // The selected video belongs to another series, so the data model is reset to that series:
        // new initSeriesId, cleared cache, and a list holding only that series' items.
        if (viewModel.feedDataModel.initSeriesId != seriesId) {
            viewModel.feedDataModel.apply {
                initSeriesId = seriesId
                cacheAwemes.clear()
                listDatasLiveData.let {
                    val listDatas: ListDatas<MutableList<FeedItemEntity>> =
                        it.value as? ListDatas<MutableList<FeedItemEntity>> ?: return
                    val listDatasData: MutableList<FeedItemEntity> = listDatas.data
                    listDatasData.apply {
                        // Example: items [A1, B1, A2] with series A selected become [A1, A2], with
                        // startIndex 0 and endIndex 1; an empty result gives endIndex -1.
                        val list = this.filter { itemEntity ->
                            itemEntity is FeedAwemeItemEntity
                                    && itemEntity.aweme.seriesInfo?.seriesId == seriesId
                        }
                        clear()
                        addAll(list)
                        startIndex = 0
                        endIndex = list.size - 1
                    }
                }
                viewModel.updateCurrentIndex(0, "page_changed", smoothScroll)
            }
        } else {
            // Same series: move to the selected index and preload earlier items.
            viewModel.updateCurrentIndex(index, "page_changed", smoothScroll)
            viewModel.feedDataModel.preloadForward()
        }
        viewModel.feedDataModel.preloadMore()

        // report
        viewModel.onReportEvent.removeObservers(fragment.viewLifecycleOwner)
        // Observers from the previous page are removed first, so a late onReportEvent cannot
        // report a video the user has left.
        if (!aweme.chargeInfo.isUnpaid()) {
            tryReportWatchInfo(aweme)
        } else {
            // Unpaid video: the report is scheduled at most once, on the next onReportEvent.
            viewModel.onReportEvent.observeOnce(fragment.viewLifecycleOwner) {
                tryReportWatchInfo(aweme)
            }
        }
    }

    private fun tryReportWatchInfo(aweme: Aweme) {
        // Both checks run when the delay ends, so pausing or swiping away within 5 seconds drops
        // the report.
        val delayed = Runnable {
            if (!fragment.isResumed) {
                return@Runnable
            }
            if (aweme.aid != fragment.viewModel.currentAweme()?.aid) {
                return@Runnable
            }
            val iEntertainmentSeriesService = AoServiceManager.get(
                IEntertainmentSeries::class.java
            )
            aweme.seriesInfo?.seriesId?.let {
                val seriesInfo = aweme.seriesInfo
                if (seriesInfo != null) {
                    // watchedEpisode is set before storing, so the posted record carries the
                    // episode being watched.
                    seriesInfo.watchedEpisode = seriesInfo.stats?.currentEpisode
                    PlayRecordUtil.setPlayRecode(it, seriesInfo)
                }
                val currentEpisode = aweme.seriesInfo?.stats?.currentEpisode
                // No upload is made when currentEpisode is null; the callback only logs the
                // outcome.
                if (currentEpisode != null) iEntertainmentSeriesService.uploadRecord(
                    fragment.requireContext(),
                    it,
                    currentEpisode,
                    aweme.aid
                ) {
                    it.onSuccess { response ->
                        AoLogger.i(TAG, "report series record success", response)
                    }
                    it.onFailure { code ->
                        AoLogger.i(TAG, "report series record failed", code)
                    }
                }
                // Runs whenever a series id exists, even if no record was uploaded.
                tryDelivery(aweme)
            }
        }
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed(delayed, 5000)
        // The pending runnable is removed when the fragment is destroyed, so it never runs against
        // a dead fragment.
        this.fragment.destroyedTo {
            handler.removeCallbacks(delayed)
        }
    }

    override fun loadForward() {
        val context = fragment.requireContext()
        viewModel.feedDataModel.loadForwardDatas(context)
    }

    override fun refresh() {
        // Refreshing loads earlier items instead of reloading from the start.
        loadForward()
    }

    private fun tryDelivery(aweme: Aweme) {
        // Only charged content whose isDelivery is exactly false goes on; a null or true value
        // returns.
        if (aweme.chargeInfo?.isChargeContent != true) {
            return
        }
        if (aweme.chargeInfo?.isDelivery != false) {
            return
        }
        val service = AoServiceManager.get(IEntertainmentSeries::class.java)
        val iUserInfoService =
            AoServiceManager.get(IUserInfoService::class.java)
        val token = iUserInfoService.getAccessToken()?.accessToken
        val cxt = fragment.requireContext()
        // Missing product info yields empty strings for the product and sku ids.
        service.reportDelivery(
            cxt,
            mapOf("Authorization" to "Bearer $token"),
            mapOf("webcast_app_id" to "302130"),
            aweme.entertainmentProductInfo?.productIdStr.orEmpty(),
            aweme.entertainmentProductInfo?.skuIdStr.orEmpty(),
            aweme.aid,
            5000,
        )
    }
}
