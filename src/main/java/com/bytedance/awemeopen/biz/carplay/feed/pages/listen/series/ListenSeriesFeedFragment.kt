/*
 * Series listen page: it fills the ListenFeedFragment hooks with series-specific feed, play list
 * and status controllers, and it exposes a series view model scoped to this fragment.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.listen.series

import androidx.lifecycle.ViewModelProvider

import com.bytedance.awemeopen.biz.carplay.R
import com.bytedance.awemeopen.biz.carplay.feed.pages.common.controllers.base.FeedController
import com.bytedance.awemeopen.biz.carplay.feed.pages.common.controllers.ui.AbsStatusAndLoadUIController
import com.bytedance.awemeopen.biz.carplay.feed.pages.listen.base.ListenFeedFragment
import com.bytedance.awemeopen.biz.carplay.feed.pages.listen.base.ListenFeedViewModel
import com.bytedance.awemeopen.biz.carplay.feed.pages.listen.controllers.playlist.ListenPlayListController

/**
 * 追剧
 */
class ListenSeriesFeedFragment : ListenFeedFragment() {

    /**
     * Built on first access through ViewModelProvider(this), so the instance is tied to this
     * fragment and survives configuration changes.
     */
    private val seriesViewModel by lazy {
        ViewModelProvider(this).get(ListenSeriesFeedViewModel::class.java)
    }

    override fun layoutResId(): Int {
        // Reuses the hot listen layout rather than a series-specific one.
        return R.layout.aoc_fragment_feed_listen_hot
    }

    override fun createFeedController(): FeedController<out ListenFeedViewModel<*>> {
        return ListenSeriesFeedController(this)
    }

    override fun createPlayListController(): ListenPlayListController {
        return ListenSeriesPlayListController(this)
    }

    override fun createStatusAndLoadUIController(): AbsStatusAndLoadUIController {
        return ListenSeriesStatusLoadController(this)
    }

    /**
     * The getter returns the lazy instance, so every read of viewModel yields the same object the
     * controllers bind to.
     */
    override val viewModel: ListenFeedViewModel<*> get() {
        return seriesViewModel
    }

}
