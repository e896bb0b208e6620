/*
 * Builds the recommend variant of the watch feed fragment by supplying its own view model, layout
 * and controllers: one RecommendViewModel backs both viewModel and feedViewModel, and the feed,
 * items and status controllers it creates read from it. It adds a GuideController that the items
 * controller reaches through guideController, and takes an aweme id from the launch arguments as
 * the assigned video.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.smallwindow.watch.rec

import android.os.Bundle

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.bytedance.awemeopen.biz.carplay.R
import com.bytedance.awemeopen.biz.carplay.base.arch.controller.IController
import com.bytedance.awemeopen.biz.carplay.feed.element.common.guide.GuideController
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.vm.FeedViewModel
import com.bytedance.awemeopen.biz.carplay.feed.pages.common.controllers.ui.StatusAndLoadUIController
import com.bytedance.awemeopen.biz.carplay.feed.pages.smallwindow.watch.SWWatchFeedFragment
import com.bytedance.awemeopen.biz.carplay.feed.pages.smallwindow.watch.controllers.feed.SWWatchFeedItemsController
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.recommend.RecommendViewModel

class SWRecFeedFragment  : SWWatchFeedFragment(){

    /**
     * Scoped to this fragment through ViewModelProvider and created on first access, so the
     * getters below return the same instance each time.
     */
    private val recommendViewModel: RecommendViewModel by lazy {
        ViewModelProvider(this)[RecommendViewModel::class.java]
    }

    override val viewModel: FeedViewModel<*> get() {
        return feedViewModel
    }

    override fun bindControllers(controllers: MutableList<IController>) {
        super.bindControllers(controllers)
        // Stored in the field before being added, so SWRecFeedItemsController can find it through
        // guideController.
        guideController = GuideController(this)
        guideController?.let {
            controllers.add(it)
        }
    }

    override fun createFeedItemsController(): SWWatchFeedItemsController<*> {
        return SWRecFeedItemsController(this)
    }

    override fun createFeedController(): SWRecFeedController {
        return SWRecFeedController(this)
    }

    override val feedViewModel: FeedViewModel<*> get() {
        return recommendViewModel
    }



    override fun createStatusAndLoadUIController(): StatusAndLoadUIController<out FeedViewModel<*>> {
        return SWRecStatusLoadController(this)
    }

    var guideController: GuideController? = null

    override fun handleArgumentsNotSnapshot(bundle: Bundle?) {
        // Only an aweme_id inside the nested params bundle is used; a missing bundle or id leaves
        // assignAid unchanged.
        bundle?.getBundle("params")?.let {
            val awemeId = it.getString("aweme_id")
            if (null != awemeId) {
                recommendViewModel.feedDataModel.assignAid = awemeId
            }
        }
    }

    override fun layoutResId(): Int {
        return R.layout.aoc_fragment_feed_sw_recommend
    }
}
