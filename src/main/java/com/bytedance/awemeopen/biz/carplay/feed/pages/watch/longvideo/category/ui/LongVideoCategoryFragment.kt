/*
 * Hosts the long-video category feed inside a watch page. The view model is obtained lazily
 * through ViewModelProvider and exposed as the generic viewModel. The factory methods supply the
 * Recommend status controller, the Recommend navigation controller and this page's own feed
 * controller. Argument handling copies a tag id into the data model's tagId.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.watch.longvideo.category.ui

import android.os.Bundle

import androidx.lifecycle.ViewModelProvider

import com.bytedance.awemeopen.biz.carplay.R
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.vm.FeedViewModel
import com.bytedance.awemeopen.biz.carplay.feed.pages.common.controllers.base.FeedController
import com.bytedance.awemeopen.biz.carplay.feed.pages.common.controllers.ui.StatusAndLoadUIController
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.base.WatchBasedFragment
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.base.WatchFeedViewModel
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.controllers.navi.NaviController
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.recommend.RecommendNaviController
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.recommend.RecommendStatusLoadController

class LongVideoCategoryFragment : WatchBasedFragment() {

    /**
     * Lazy, so the ViewModelProvider lookup runs on first use. The fragment-scoped provider
     * returns the same instance across configuration changes.
     */
    private val longVideoViewModel by lazy {
        ViewModelProvider(this).get(LongVideoCategoryViewModel::class.java)
    }

    override val viewModel: WatchFeedViewModel<*> get() = longVideoViewModel

    override fun layoutResId() = R.layout.aoc_fragment_feed_recommend

    override fun createStatusAndLoadUIController(): StatusAndLoadUIController<out FeedViewModel<*>> {
        return RecommendStatusLoadController(this)
    }

    override fun createFeedController(): FeedController<*> {
        return LongVideoCategoryController(this)
    }

    /**
     * Ignores the fragment parameter and passes this fragment instead.
     */
    override fun createNavigationController(fragment: WatchBasedFragment): NaviController {
        return RecommendNaviController(this)
    }

    override fun handleArgumentsNotSnapshot(bundle: Bundle?) {
        super.handleArgumentsNotSnapshot(bundle)
        // Null arguments leave tagId unchanged. The id is read from a nested bundle under params,
        // and a missing params bundle or missing tag id also leaves it unchanged.
        bundle ?: return
        bundle.getBundle("params")?.getString(TAG_ID)?.let {
            longVideoViewModel.feedDataModel.tagId = it
        }
    }

    companion object {
        const val NAME = "long_video_category"
        const val TAG_ID = "tag_id"

        /**
         * Puts tagId at the top level of a new Bundle, even when it is null.
         */
        fun createBundle(tagId: String?): Bundle {
            return Bundle().apply {
                putString(TAG_ID, tagId)
            }
        }
    }
}
