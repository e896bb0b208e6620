/*
 * Shows the purchased-series list as a MultiFeedFragment backed by a fragment-scoped
 * SeriesChargedViewModel. registerItemAdapter installs the card adapter with two listeners. A card
 * click opens the series detail page through the navigation service and then logs a click event. A
 * retry tap calls loadMoreDatas again.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.watch.series.personal.charged

import androidx.lifecycle.ViewModelProvider
import com.bytedance.awemeopen.appservice.AoServiceManager
import com.bytedance.awemeopen.biz.carplay.R
import com.bytedance.awemeopen.biz.carplay.base.jump.TraceParams
import com.bytedance.awemeopen.biz.carplay.base.utils.AocCompatToastUtils
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.MultiFeedFragment
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.vm.MultiFeedViewModel
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.series.category.item.SeriesItemClickListener
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.series.category.item.SeriesItemRetryListener
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.series.personal.charged.item.SeriesChargedCardItemAdapter
import com.bytedance.awemeopen.biz.carplay.whole.service.navi.INavigationService
import com.bytedance.awemeopen.bizmodels.feed.series.SeriesInfo
import com.bytedance.awemeopen.infra.base.event.AoEvent
import com.bytedance.awemeopen.infra.util.NetworkUtils

class SeriesChargedFragment : MultiFeedFragment() {

    /**
     * ViewModelProvider(this) scopes the model to this fragment, so it survives configuration
     * changes. It is built with the default factory, which needs SeriesChargedViewModel's
     * no-argument constructor.
     */
    private val viewModel by lazy { ViewModelProvider(this).get(SeriesChargedViewModel::class.java) }

    private val navigationService by lazy { AoServiceManager.get(INavigationService::class.java) }

    /**
     * A null category is sent as an empty string, and flush sends the event as soon as it is
     * built.
     */
    private fun sendClickEvent(category: String?) {
        AoEvent.builder("history_purchased_content_click")
            .kv("tab_name", "purchased")
            .kv("category", category ?: "")
            .build().flush()
    }

    override fun getViewModel(): MultiFeedViewModel<*> {
        return viewModel
    }

    override fun registerItemAdapter() {
        itemAdapter = 
            SeriesChargedCardItemAdapter(object : SeriesItemClickListener {
                override fun onClick(item: SeriesInfo) {
                    (context ?: return).apply {
                        if (!NetworkUtils.isNetworkAvailable(this)) {
                            AocCompatToastUtils.showToast(this, R.string.aoc_network_unavailable)
                        }
                        // The series id must be non-null here. The watched episode, widened to
                        // Long, is null when there is no watch record or episode.
                        navigationService.startSeriesDetailPage(
                            this, TraceParams("carplay_series_category"),
                            item.getSeriesId()!!, item.getWatchedRecord()?.getWatchedEpisode()?.toLong()
                        )

                        // The category is the name of the first content type, or an empty string
                        // if there are none.
                        sendClickEvent(item.getSeriesContentTypes()?.firstOrNull()?.getName())
                    }
                }
            }, loadMoreHelper(), object : SeriesItemRetryListener {
                override fun onRetry() {
                    // Retry reruns the load-more request through the fragment's loadMoreDatas.
                    loadMoreDatas()
                }
            })
        
    }
}
