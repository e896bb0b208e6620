/*
 * Routes the inherited comment-list show and close requests to SWCommentListFragment, so the
 * shared InteractiveController logic drives this fragment's comment panel; the overridden fragment
 * property narrows the type so feedViewModel is reachable.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.smallwindow.watch.controllers.interactive

import com.bytedance.awemeopen.biz.carplay.feed.pages.smallwindow.watch.SWWatchFeedFragment
import com.bytedance.awemeopen.biz.carplay.feed.pages.smallwindow.watch.controllers.comment.SWCommentListFragment
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.controllers.interactive.InteractiveController

class SWInteractiveController(override val fragment: SWWatchFeedFragment) :
    InteractiveController(fragment) {

    override fun showCommentList() {
        // The card-page flag is read at each call, so it reflects the feed config at that moment.
        SWCommentListFragment.show(fragment, fragment.feedViewModel.feedConfig.isCardPage)
    }

    override fun closeCommentList() {
        SWCommentListFragment.hide(fragment)
    }

}
