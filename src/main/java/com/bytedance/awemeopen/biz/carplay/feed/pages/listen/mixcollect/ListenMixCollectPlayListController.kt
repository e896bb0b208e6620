package com.bytedance.awemeopen.biz.carplay.feed.pages.listen.mixcollect

import com.bytedance.awemeopen.biz.carplay.feed.pages.listen.base.ListenFeedFragment
import com.bytedance.awemeopen.biz.carplay.feed.pages.listen.controllers.playlist.ListenPlayListController

/**
 * Both show and hide go through ListenMixCollectPlayListDialogFragment, the same dialog the feed
 * controller opens after the first load.
 */
open class ListenMixCollectPlayListController(private val fragment: ListenFeedFragment) : ListenPlayListController(fragment) {
    override fun showPlayList() {
        ListenMixCollectPlayListDialogFragment.show(fragment)
    }

    override fun hidePlayList() {
        ListenMixCollectPlayListDialogFragment.hide(fragment)
    }
}
