/*
 * Hosts the young-mode recommendation feed. It plugs its own YoungRecViewModel into the
 * watch-based feed base class and supplies the controllers and layout that the base class builds
 * from. Feed loading goes through YoungRecFeedController, author clicks go through
 * YoungRecNaviController, and the toolbar reuses RecommendToolbarController.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.young.rec

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.bytedance.awemeopen.biz.carplay.R
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.vm.FeedViewModel
import com.bytedance.awemeopen.biz.carplay.feed.pages.common.controllers.base.FeedController
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.base.WatchBasedFragment
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.base.WatchFeedViewModel
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.controllers.navi.NaviController
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.controllers.toolbar.WatchToolbarController
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.recommend.RecommendToolbarController
import com.bytedance.awemeopen.biz.carplay.feed.pages.young.base.YoungBaseFeedFragment

class YoungRecFragment : YoungBaseFeedFragment() {
    /**
     * Created on first access and scoped to this fragment, so it survives configuration changes.
     * The first read must happen once the fragment is attached to its manager.
     */
    private val youngRecViewModel by lazy {
        ViewModelProvider(this).get(YoungRecViewModel::class.java)
    }

    /**
     * viewModel and feedViewModel both return the inherited watchFeedViewModel, while
     * watchViewModel below returns this fragment's own YoungRecViewModel.
     */
    override val viewModel: WatchFeedViewModel<*> get() {
        return watchFeedViewModel
    }

    override val feedViewModel: FeedViewModel<*> get() {
        return watchFeedViewModel
    }

    override val watchViewModel: WatchFeedViewModel<*> get() {
        return youngRecViewModel
    }

    override fun createFeedController(): FeedController<*> {
        return YoungRecFeedController(this)
    }

    override fun createNavigationController(fragment: WatchBasedFragment): NaviController? {
        return YoungRecNaviController(this)
    }

    override fun createToolBarController(): WatchToolbarController {
        return RecommendToolbarController(this)
    }

    override fun layoutResId(): Int {
        return R.layout.aoc_fragment_feed_recommend
    }

    companion object {
        fun createArguments(): Bundle {
            return Bundle()
        }

        const val NAME = "young"
    }
}
