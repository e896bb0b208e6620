/*
 * Shows the listen play-list dialog for the article feed by calling
 * ListenPlayListDialogFragment.show with this fragment and the fixed value 1, replacing the base
 * behaviour.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.listen.article

import com.bytedance.awemeopen.biz.carplay.feed.pages.listen.base.ListenFeedFragment
import com.bytedance.awemeopen.biz.carplay.feed.pages.listen.controllers.playlist.ListenPlayListController
import com.bytedance.awemeopen.biz.carplay.feed.pages.listen.controllers.playlist.ListenPlayListDialogFragment

class ListenArticlePlayListController(val fragment: ListenFeedFragment) : ListenPlayListController(fragment) {
    override fun showPlayList() {
        ListenPlayListDialogFragment.show(fragment, 1)
    }
}
