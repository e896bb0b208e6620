/*
 * Shows the watched-series history as a MultiFeedFragment list backed by SeriesHistoryViewModel.
 * registerItemAdapter wires the card adapter with three hooks. The first is a click listener that
 * opens the series detail page at the watched episode and logs a click event. The second is the
 * base class's loadMoreHelper, and the third is a retry listener that calls loadMoreDatas. The
 * view model and the navigation service are both created lazily on first access.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.watch.series.personal.history

import com.bytedance.awemeopen.appservice.AoServiceManager
import com.bytedance.awemeopen.biz.carplay.R
import com.bytedance.awemeopen.biz.carplay.base.jump.TraceParams
import com.bytedance.awemeopen.biz.carplay.base.utils.AocCompatToastUtils
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.MultiFeedFragment
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.vm.MultiFeedViewModel
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.series.category.item.SeriesItemClickListener
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.series.category.item.SeriesItemRetryListener
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.series.personal.history.item.SeriesHistoryCardItemAdapter
import com.bytedance.awemeopen.biz.carplay.whole.service.navi.INavigationService
import com.bytedance.awemeopen.bizmodels.feed.series.SeriesInfo
import com.bytedance.awemeopen.infra.base.event.AoEvent
import com.bytedance.awemeopen.infra.util.NetworkUtils
import androidx.lifecycle.ViewModelProvider

class SeriesHistoryFragment : MultiFeedFragment() {

    /**
     * Scoped to this fragment through ViewModelProvider, so it lives as long as the fragment's
     * ViewModelStore.
     */
    private val seriesHistoryViewModel: SeriesHistoryViewModel by lazy {
        ViewModelProvider(this).get(SeriesHistoryViewModel::class.java)
    }

    private val navigationService: INavigationService by lazy {
        AoServiceManager.get(INavigationService::class.java)
    }

    override fun getViewModel(): MultiFeedViewModel<*> {
        return seriesHistoryViewModel
    }

    override fun registerItemAdapter() {
        itemAdapter = 
            SeriesHistoryCardItemAdapter(object : SeriesItemClickListener {
                override fun onClick(series: SeriesInfo) {
                    // Nothing happens when the fragment has no context, for example after it is
                    // detached.
                    context?.let { context ->
                        if (!NetworkUtils.isNetworkAvailable(context)) {
                            AocCompatToastUtils.showToast(
                                context,
                                R.string.aoc_network_unavailable
                            )
                        }
                        // seriesId is asserted non-null with !!, so a SeriesInfo without one
                        // throws here. watchedEpisode is passed through as given.
                        navigationService.startSeriesDetailPage(
                            context,
                            TraceParams("carplay_series_category"),
                            series.seriesId!!,
                            series.watchedEpisode
                        )
                        // The category is the name of the first content type, or null when that
                        // list is missing or empty.
                        sendClickEvent(series.seriesContentTypes?.firstOrNull()?.getName())
                    }
                }
            }, loadMoreHelper(), object : SeriesItemRetryListener {
                // Retry on a failed item re-runs load-more rather than a full reload.
                override fun onRetry() {
                    loadMoreDatas()
                }
            })
        
    }

    /**
     * Logs the history click event. A null category is sent as an empty string, and the event is
     * flushed right after it is built.
     */
    private fun sendClickEvent(category: String?) {
        AoEvent.builder("history_purchased_content_click")
            .kv("tab_name", "history")
            .kv("category", category ?: "")
            .build()
            .flush()
    }
}
