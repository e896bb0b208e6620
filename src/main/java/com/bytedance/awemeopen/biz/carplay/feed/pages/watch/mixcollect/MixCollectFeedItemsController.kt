/*
 * Opens the mix playlist panel when an item's mix entry is clicked on the mix playback page; the
 * clicked aweme itself is not passed on to the panel.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.watch.mixcollect

import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.base.WatchFeedViewModel
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.controllers.base.WatchFeedItemsController
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.mixcollect.playlist.MixCollectPlaylistDialogFragment
import com.bytedance.awemeopen.bizmodels.feed.Aweme

/**
 * desc   : 车载合集播放页页面的item控制器
 */
class MixCollectFeedItemsController(fragment: MixCollectFeedFragment) :
    WatchFeedItemsController<WatchFeedViewModel<*>>(fragment) {

    override fun onClickMixCollect(aweme: Aweme) {
        MixCollectPlaylistDialogFragment.show(fragment)
    }
}
