/*
 * Article variant of the listen feed fragment. It supplies its layout and plugs the
 * article-specific view model and controllers into the base fragment's factory methods. The view
 * model comes lazily from a ViewModelProvider scoped to this fragment, so it is created on first
 * access and the same instance is returned for as long as the fragment's store lives. The
 * viewModel property exposes it under the base type, and each create method returns a new
 * controller bound to this fragment.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.listen.article

import androidx.lifecycle.ViewModelProvider
import com.bytedance.awemeopen.biz.carplay.R
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.vm.FeedViewModel
import com.bytedance.awemeopen.biz.carplay.feed.pages.common.controllers.base.FeedController
import com.bytedance.awemeopen.biz.carplay.feed.pages.common.controllers.ui.StatusAndLoadUIController
import com.bytedance.awemeopen.biz.carplay.feed.pages.listen.base.ListenFeedFragment
import com.bytedance.awemeopen.biz.carplay.feed.pages.listen.base.ListenFeedViewModel
import com.bytedance.awemeopen.biz.carplay.feed.pages.listen.controllers.base.ListenFeedItemsController
import com.bytedance.awemeopen.biz.carplay.feed.pages.listen.controllers.playlist.ListenPlayListController

class ListenArticleFeedFragment : ListenFeedFragment() {

    private val articleViewModel by lazy {
        ViewModelProvider(this).get(ListenArticleFeedViewModel::class.java)
    }

    override val viewModel: ListenFeedViewModel<*> get() {
        return articleViewModel
    }

    override fun layoutResId(): Int {
        return R.layout.aoc_fragment_feed_listen_recommend
    }

    override fun createFeedController(): FeedController<out ListenFeedViewModel<*>> {
        return ListenArticleFeedController(this)
    }

    override fun createFeedItemsController(): ListenFeedItemsController<*> {
        return ListenArticleFeedItemsController(this)
    }

    override fun createPlayListController(): ListenPlayListController {
        return ListenArticlePlayListController(this)
    }

    override fun createStatusAndLoadUIController(): StatusAndLoadUIController<out FeedViewModel<*>> {
        return ListenArticleStatusLoadController(this)
    }
}
