/*
 * Hot listen fragment that builds the hot page from hot-specific parts: its own view model, feed
 * controller, items controller, playlist controller, status controller and layout. It keeps the
 * base controller list and appends a hot bar controller. Each create method returns a new
 * controller bound to this fragment, and the view model is created lazily on first access.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.listen.hot

import androidx.lifecycle.ViewModelProvider

import com.bytedance.awemeopen.biz.carplay.R
import com.bytedance.awemeopen.biz.carplay.base.arch.controller.IController
import com.bytedance.awemeopen.biz.carplay.feed.pages.common.controllers.base.FeedController
import com.bytedance.awemeopen.biz.carplay.feed.pages.common.controllers.ui.AbsStatusAndLoadUIController
import com.bytedance.awemeopen.biz.carplay.feed.pages.listen.base.ListenFeedFragment
import com.bytedance.awemeopen.biz.carplay.feed.pages.listen.base.ListenFeedViewModel
import com.bytedance.awemeopen.biz.carplay.feed.pages.listen.controllers.base.ListenFeedItemsController
import com.bytedance.awemeopen.biz.carplay.feed.pages.listen.controllers.playlist.ListenPlayListController
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.hot.HotBarController

class ListenHotFeedFragment : ListenFeedFragment() {

    private val hotViewModel: ListenHotFeedViewModel by lazy {
        // Scoped to this fragment, so it lasts as long as this fragment's view model store.
        ViewModelProvider(this).get(ListenHotFeedViewModel::class.java)
    }

    override val viewModel: ListenFeedViewModel<*> get() {
        return hotViewModel
    }

    override fun createFeedController(): FeedController<out ListenFeedViewModel<*>> {
        return ListenHotFeedController(this)
    }

    override fun createFeedItemsController(): ListenFeedItemsController<*> {
        return ListenHotFeedItemsController(this)
    }

    override fun createPlayListController(): ListenPlayListController {
        return ListenHotPlayListController(this)
    }

    override fun createStatusAndLoadUIController(): AbsStatusAndLoadUIController {
        return ListenHotStatusLoadController(this)
    }

    override fun bindControllers(controllers: MutableList<IController>) {
        // super runs first, so the base controllers keep their place and HotBarController is added
        // after them.
        super.bindControllers(controllers)
        controllers.add(HotBarController(this))
    }

    override fun layoutResId(): Int {
        return R.layout.aoc_fragment_feed_listen_hot
    }
}
