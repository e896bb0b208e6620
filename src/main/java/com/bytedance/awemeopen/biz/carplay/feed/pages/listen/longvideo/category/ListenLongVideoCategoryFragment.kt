/*
 * Hosts the listen page for long video categories. It reuses the listen recommend controllers and
 * layout but is backed by its own ListenLongVideoCategoryViewModel. Both viewModel and
 * feedViewModel resolve through listenFeedViewModel to that single instance, so the base fragment
 * and the controllers share one view model.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.listen.longvideo.category

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.bytedance.awemeopen.biz.carplay.R
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.vm.FeedViewModel
import com.bytedance.awemeopen.biz.carplay.feed.pages.common.controllers.base.FeedController
import com.bytedance.awemeopen.biz.carplay.feed.pages.common.controllers.ui.StatusAndLoadUIController
import com.bytedance.awemeopen.biz.carplay.feed.pages.listen.base.ListenFeedFragment
import com.bytedance.awemeopen.biz.carplay.feed.pages.listen.base.ListenFeedViewModel
import com.bytedance.awemeopen.biz.carplay.feed.pages.listen.controllers.toolbar.ListenToolbarController
import com.bytedance.awemeopen.biz.carplay.feed.pages.listen.rec.ListenRecFeedController
import com.bytedance.awemeopen.biz.carplay.feed.pages.listen.rec.ListenRecStatusLoadController
import com.bytedance.awemeopen.biz.carplay.feed.pages.listen.rec.ListenRecToolbarController

class ListenLongVideoCategoryFragment : ListenFeedFragment() {
    /**
     * Created on first access and scoped to this fragment through ViewModelProvider(this), so the
     * same instance is returned while the fragment lives, including across configuration changes.
     */
    private val longVideoCategoryViewModel by lazy {
        ViewModelProvider(this).get(ListenLongVideoCategoryViewModel::class.java)
    }

    override val viewModel: ListenFeedViewModel<*> get() = listenFeedViewModel

    override val feedViewModel: FeedViewModel<*> get() = listenFeedViewModel

    override fun createFeedController(): FeedController<out ListenFeedViewModel<*>> =
        ListenRecFeedController(this)

    override fun createStatusAndLoadUIController(): StatusAndLoadUIController<out FeedViewModel<*>> =
        ListenRecStatusLoadController(this)

    override fun createToolbarController(): ListenToolbarController =
        ListenRecToolbarController(this)

    /**
     * Public accessor that the overrides above read; it exposes the lazy view model as the base
     * listen type.
     */
    val listenFeedViewModel: ListenFeedViewModel<*> get() = longVideoCategoryViewModel

    override fun layoutResId(): Int = R.layout.aoc_fragment_feed_listen_recommend
}
