/*
 * Hosts the mix-collection listen page. It supplies the layout and builds this page's feed, items,
 * playlist and status controllers, each created with the fragment itself. One
 * ListenMixCollectFeedViewModel backs both viewModel and feedViewModel, so every controller reads
 * the same data model. Arguments can stop the automatic playlist dialog, and playlist item clicks
 * are reported as an event for the current item.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.listen.mixcollect

import android.os.Bundle

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.bytedance.awemeopen.biz.carplay.R
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.vm.FeedViewModel
import com.bytedance.awemeopen.biz.carplay.feed.pages.common.controllers.base.FeedController
import com.bytedance.awemeopen.biz.carplay.feed.pages.common.controllers.ui.AbsStatusAndLoadUIController
import com.bytedance.awemeopen.biz.carplay.feed.pages.listen.base.ListenFeedFragment
import com.bytedance.awemeopen.biz.carplay.feed.pages.listen.base.ListenFeedViewModel
import com.bytedance.awemeopen.biz.carplay.feed.pages.listen.controllers.base.ListenFeedItemsController
import com.bytedance.awemeopen.biz.carplay.feed.pages.listen.controllers.playlist.ListenPlayListController
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.mixcollect.OnClickPlayLisListener

class ListenMixCollectFeedFragment: ListenFeedFragment(), OnClickPlayLisListener {
    /**
     * ViewModelProvider(this) scopes the view model to this fragment, so it survives configuration
     * changes; lazy defers creation to first access.
     */
    private val mixCollectViewModel: ListenMixCollectFeedViewModel by lazy {
        ViewModelProvider(this)
            .get(ListenMixCollectFeedViewModel::class.java)
    }

    override fun layoutResId(): Int {
        return R.layout.aoc_fragment_feed_listen_mixcollect
    }

    override fun createFeedController(): FeedController<out ListenFeedViewModel<*>> {
        return ListenMixCollectFeedController(this)
    }

    override fun createFeedItemsController(): ListenFeedItemsController<*> {
        return ListenMixCollectFeedItemsController(this)
    }

    override fun createPlayListController(): ListenPlayListController {
        return ListenMixCollectPlayListController(this)
    }

    override val viewModel: ListenFeedViewModel<*> get() {
        return listenViewModel()
    }

    override val feedViewModel: FeedViewModel<*> get() {
        return listenViewModel()
    }

    fun listenViewModel(): ListenFeedViewModel<*> {
        return mixCollectViewModel
    }

    override fun handleArguments(bundle: Bundle?) {
        super.handleArguments(bundle)
        // A nested "params" bundle whose "key.is.switch" is true clears isFirstShow, so the feed
        // controller skips opening the playlist dialog after the first load; a missing bundle or
        // key gives null and leaves the flag unchanged.
        if (bundle?.getBundle("params")?.getBoolean("key.is.switch") == true) {
            mixCollectViewModel.feedDataModel.isFirstShow = false
        }
    }

    override fun createStatusAndLoadUIController(): AbsStatusAndLoadUIController {
        return ListenMixCollectStatusLoadController(this)
    }

    override fun onClickPlaylistItem() {
        val viewModel = listenViewModel()
        // Nothing is reported when there is no current item.
        viewModel.currentAweme()?.let {
            viewModel.eventDataModel.compilationSelectVideoClick(it, "listen")
        }
    }
}
