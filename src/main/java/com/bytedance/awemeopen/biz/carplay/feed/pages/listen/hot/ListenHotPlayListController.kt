/*
 * Playlist controller for the hot listen feed. It opens and closes the playlist as a
 * ListenHotPlayListDialogFragment in the fragment's child fragment manager.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.listen.hot

import com.bytedance.awemeopen.biz.carplay.feed.pages.listen.base.ListenFeedFragment
import com.bytedance.awemeopen.biz.carplay.feed.pages.listen.controllers.playlist.ListenPlayListController

open class ListenHotPlayListController(private val fragment: ListenFeedFragment) : ListenPlayListController(fragment) {

    override fun showPlayList() {
        ListenHotPlayListDialogFragment.show(fragment)
    }

    override fun hidePlayList() {
        ListenHotPlayListDialogFragment.hide(fragment)
    }
}
