/*
 * Overrides the author tap on the article feed. It first logs the personal-detail event, then
 * either goes back or opens the author page through the navigation service.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.watch.article

import com.bytedance.awemeopen.appservice.AoServiceManager
import com.bytedance.awemeopen.biz.carplay.author.AuthorUtils
import com.bytedance.awemeopen.biz.carplay.base.jump.TraceParams
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.base.WatchBasedFragment
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.controllers.navi.NaviController
import com.bytedance.awemeopen.biz.carplay.whole.service.navi.INavigationService
import com.bytedance.awemeopen.bizmodels.feed.Aweme
import com.bytedance.awemeopen.bizmodels.profile.User

class ArticleNaviController(
    fragment: WatchBasedFragment
) : NaviController(fragment) {
    override fun goToAuthorPage(
        aweme: Aweme,
        clickLoc: String
    ) {
        // The event is recorded even when the aweme has no author and no navigation follows.
        fragment.viewModel.eventDataModel.enterPersonalDetail(aweme, clickLoc)
        val author: User = aweme.author ?: return
        val activity = fragment.requireActivity()
        val traceParams: TraceParams = fragment.viewModel.traceParams
        val service = AoServiceManager.get(INavigationService::class.java)
        // When AuthorUtils.canBack approves this activity and author, the service pops the back
        // stack instead of opening a new author page.
        if (AuthorUtils.canBack(activity, author)) {
            service.backStack(activity)
        } else {
            service.feedToAuthor(activity, traceParams, aweme)
        }
    }

}
