/*
 * Builds the selected listen page for the ListenFeedFragment base. It supplies a view model scoped
 * to this fragment, the selected variants of the feed, play-list and status controllers, and the
 * page's layout.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.listen.selected

import androidx.lifecycle.ViewModelProvider
import com.bytedance.awemeopen.biz.carplay.R
import com.bytedance.awemeopen.biz.carplay.feed.pages.common.controllers.base.FeedController
import com.bytedance.awemeopen.biz.carplay.feed.pages.listen.base.ListenFeedFragment
import com.bytedance.awemeopen.biz.carplay.feed.pages.listen.base.ListenFeedViewModel
import com.bytedance.awemeopen.biz.carplay.feed.pages.listen.controllers.playlist.ListenPlayListController

class ListenSelectedFeedFragment : ListenFeedFragment() {

    /**
     * Created on first access and scoped to this fragment by ViewModelProvider, so every read of
     * viewModel returns the same instance across configuration changes.
     */
    private val listenSelectedViewModel: ListenSelectedFeedViewModel by lazy {
        ViewModelProvider(this).get(ListenSelectedFeedViewModel::class.java)
    }

    override val viewModel: ListenFeedViewModel<*> get() = listenSelectedViewModel

    override fun createFeedController(): FeedController<out ListenFeedViewModel<*>> {
        return ListenSelectedFeedController(this)
    }

    override fun createPlayListController(): ListenPlayListController {
        return ListenSelectedPlayListController(this)
    }

    /**
     * The return type is narrowed to the concrete status controller.
     */
    override fun createStatusAndLoadUIController(): ListenSelectedStatusLoadController {
        return ListenSelectedStatusLoadController(this)
    }

    override fun layoutResId(): Int {
        return R.layout.aoc_fragment_feed_listen_selected
    }
}
