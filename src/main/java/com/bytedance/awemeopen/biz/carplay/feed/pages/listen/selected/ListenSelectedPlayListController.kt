/*
 * Shows and hides the selected listen page's play list through
 * ListenSelectedPlayListDialogFragment, which runs in the given fragment's child fragment manager.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.listen.selected

import com.bytedance.awemeopen.biz.carplay.feed.pages.listen.base.ListenFeedFragment
import com.bytedance.awemeopen.biz.carplay.feed.pages.listen.controllers.playlist.ListenPlayListController

open class ListenSelectedPlayListController(private val fragment: ListenFeedFragment) :
    ListenPlayListController(fragment) {
    override fun hidePlayList() {
        ListenSelectedPlayListDialogFragment.hide(fragment)
    }

    override fun showPlayList() {
        ListenSelectedPlayListDialogFragment.show(fragment)
    }
}
