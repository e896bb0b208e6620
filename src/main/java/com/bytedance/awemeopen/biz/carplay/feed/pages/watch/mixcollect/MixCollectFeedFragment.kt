/*
 * Hosts mix playback on the watch page by returning mix-specific dialog, navigation, feed, item
 * and status controllers from the base factory hooks. All of them share one fragment-scoped
 * MixCollectFeedViewModel. Arguments can keep the playlist panel from opening after the first
 * load, and playlist item clicks are reported as events through the view model.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.watch.mixcollect

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.bytedance.awemeopen.biz.carplay.R
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.vm.FeedViewModel
import com.bytedance.awemeopen.biz.carplay.feed.pages.common.controllers.base.FeedController
import com.bytedance.awemeopen.biz.carplay.feed.pages.common.controllers.base.FeedItemsController
import com.bytedance.awemeopen.biz.carplay.feed.pages.common.controllers.dialog.DialogController
import com.bytedance.awemeopen.biz.carplay.feed.pages.common.controllers.ui.StatusAndLoadUIController
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.base.WatchBasedFragment
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.base.WatchFeedViewModel
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.controllers.navi.NaviController

/**
 * desc   : 车载合集播放页
 */
class MixCollectFeedFragment : WatchBasedFragment(), OnClickPlayLisListener {

    companion object {
        const val NAME = "mixcollect"
    }

    /** ViewModel */
    private val mixCollectViewModel by lazy {
        // Scoped to this fragment and created on first use; the viewModel override gives base code
        // the same instance.
        ViewModelProvider(this).get(MixCollectFeedViewModel::class.java)
    }

    override fun layoutResId(): Int {
        return R.layout.aoc_fragment_feed_mixcollect
    }

    override fun createDialogController(fragment: WatchBasedFragment): DialogController {
        return MixCollectDialogController(fragment)
    }

    override fun createNavigationController(fragment: WatchBasedFragment): NaviController {
        return MixCollectNaviController(this)
    }

    /** 业务分别重写，获取base的业务对象 */
    override val viewModel: WatchFeedViewModel<*> get() {
        return mixCollectViewModel
    }

    override fun createFeedController(): FeedController<*> {
        return MixCollectFeedController(this)
    }

    override fun createFeedItemsController(): FeedItemsController<*> {
        return MixCollectFeedItemsController(this)
    }

    override fun createStatusAndLoadUIController(): StatusAndLoadUIController<out FeedViewModel<*>> {
        return MixCollectedStatusLoadController(this)
    }

    override fun onClickPlaylistItem() {
        // Reports the selection, tagged watch, only when a current aweme exists; otherwise the
        // click is ignored.
        val mixCollectViewModel = viewModel
        val curAweme = mixCollectViewModel.currentAweme()
        if (curAweme != null) {
            mixCollectViewModel.eventDataModel.compilationSelectVideoClick(curAweme, "watch")
        }
    }

    override fun handleArguments(bundle: Bundle?) {
        super.handleArguments(bundle)

        val params = bundle?.getBundle("params")
        // Only a params bundle with key.is.switch set to true clears isFirstShow, which keeps
        // MixCollectFeedController from opening the playlist after the first load. A missing
        // bundle or key changes nothing.
        if (params?.getBoolean("key.is.switch") == true) {
            mixCollectViewModel.feedDataModel.isFirstShow = false
        }
    }
}
