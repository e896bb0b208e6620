package com.bytedance.awemeopen.biz.carplay.feed.pages.listen.mixcollect

import com.bytedance.awemeopen.biz.carplay.feed.pages.listen.base.ListenFeedFragment
import com.bytedance.awemeopen.biz.carplay.feed.pages.listen.controllers.playlist.ListenPlayListController
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.mixcollect.playlist.MixCollectPlaylistDialogFragment

/**
 * Both show and hide go through MixCollectPlaylistDialogFragment, the same dialog the feed
 * controller opens after the first load.
 */
open class ListenMixCollectPlayListController(private val fragment: ListenFeedFragment) : ListenPlayListController(fragment) {
    override fun showPlayList() {
        MixCollectPlaylistDialogFragment.show(fragment)
    }

    override fun hidePlayList() {
        MixCollectPlaylistDialogFragment.hide(fragment)
    }
}
