/*
 * Hosts the LongVideoRec feed inside a watch page. The lazily obtained LongVideoRecViewModel is
 * exposed as the generic viewModel. It reuses the Recommend status and navigation controllers
 * alongside its own feed controller. createBundle builds arguments that carry an Aweme as a
 * PlaySnapshot.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.watch.longvideo.rec

import android.os.Bundle

import androidx.lifecycle.ViewModelProvider

import com.bytedance.awemeopen.biz.carplay.R
import com.bytedance.awemeopen.biz.carplay.feed.MemoryBundle
import com.bytedance.awemeopen.biz.carplay.feed.PlaySnapshot
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.vm.FeedViewModel
import com.bytedance.awemeopen.biz.carplay.feed.pages.common.controllers.base.FeedController
import com.bytedance.awemeopen.biz.carplay.feed.pages.common.controllers.ui.StatusAndLoadUIController
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.base.WatchBasedFragment
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.base.WatchFeedViewModel
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.controllers.navi.NaviController
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.recommend.RecommendNaviController
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.recommend.RecommendStatusLoadController
import com.bytedance.awemeopen.bizmodels.feed.Aweme

class LongVideoRecBasedFragment : WatchBasedFragment() {

    private val longVideoViewModel by lazy {
        ViewModelProvider(this).get(LongVideoRecViewModel::class.java)
    }

    /**
     * A re-typed getter over the lazy property, so the first read creates the view model.
     */
    override val viewModel: WatchFeedViewModel<*> get() = longVideoViewModel

    override fun layoutResId() = R.layout.aoc_fragment_feed_recommend

    override fun createStatusAndLoadUIController(): StatusAndLoadUIController<out FeedViewModel<*>> {
        return RecommendStatusLoadController(this)
    }

    override fun createFeedController(): FeedController<*> {
        return LongVideoFeedController(this)
    }

    /**
     * Ignores the fragment argument and passes this fragment instead.
     */
    override fun createNavigationController(fragment: WatchBasedFragment): NaviController {
        return RecommendNaviController(this)
    }

    companion object {
        const val NAME = "long_video"

        /**
         * Wraps the Aweme in a PlaySnapshot and stores it in MemoryBundle. Only the returned
         * string is kept under key.play.snapshot, so the Bundle holds that string rather than the
         * Aweme itself.
         */
        fun createBundle(aweme: Aweme): Bundle {
            return Bundle().apply {
                putString("key.play.snapshot", MemoryBundle.put(PlaySnapshot(aweme)))
            }
        }
    }
}
