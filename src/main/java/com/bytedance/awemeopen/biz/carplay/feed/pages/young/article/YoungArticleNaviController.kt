/*
 * Handles author clicks on the young article feed. It records the enter-personal-detail event,
 * then either pops back or opens the author page through INavigationService.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.young.article

import com.bytedance.awemeopen.appservice.AoServiceManager
import com.bytedance.awemeopen.biz.carplay.author.AuthorUtils
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.base.WatchBasedFragment
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.controllers.navi.NaviController
import com.bytedance.awemeopen.biz.carplay.whole.service.navi.INavigationService
import com.bytedance.awemeopen.bizmodels.feed.Aweme

class YoungArticleNaviController(fragment: WatchBasedFragment) :
    NaviController(fragment) {

    override fun goToAuthorPage(aweme: Aweme, clickLoc: String) {
        // Recorded before the author null check, so the event is logged even when navigation is
        // skipped.
        fragment.viewModel.eventDataModel.enterPersonalDetail(aweme, clickLoc)
        val author = aweme.author ?: return
        val activity = fragment.requireActivity()
        val traceParams = fragment.viewModel.traceParams
        // When AuthorUtils.canBack allows it, the activity returns through the back stack instead
        // of opening a new author page.
        if (AuthorUtils.canBack(activity, author)) {
            AoServiceManager.get(INavigationService::class.java).backStack(activity)
        } else {
            AoServiceManager.get(INavigationService::class.java)
                .feedToAuthor(activity, traceParams, aweme)
        }
    }

}
