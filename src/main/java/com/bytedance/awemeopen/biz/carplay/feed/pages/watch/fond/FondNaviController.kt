/*
 * Overrides the base navigation controller's author routing for this feed. It reports the
 * personal-detail entry event and then either pops the back stack or opens the author page through
 * the INavigationService from AoServiceManager. bindViewAndViewModel must run before
 * goToAuthorPage, because it stores the view model whose FondFeedDataModel open id is compared
 * with the tapped author.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.watch.fond

import android.view.View
import androidx.lifecycle.ViewModel
import com.bytedance.awemeopen.appservice.AoServiceManager
import com.bytedance.awemeopen.biz.carplay.author.AuthorUtils
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.dm.FondFeedDataModel
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.base.WatchBasedFragment
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.controllers.navi.NaviController
import com.bytedance.awemeopen.biz.carplay.whole.service.navi.INavigationService
import com.bytedance.awemeopen.bizmodels.feed.Aweme

class FondNaviController(
    fragment: WatchBasedFragment
) : NaviController(fragment) {

    private lateinit var viewModel: BaseFondFeedViewModel<*>

    override fun bindViewAndViewModel(v: View, vm: ViewModel) {
        super.bindViewAndViewModel(v, vm)
        // The cast throws if vm is any other type; the stored lateinit field is read later by
        // goToAuthorPage.
        viewModel = vm as BaseFondFeedViewModel<*>
    }

    override fun goToAuthorPage(aweme: Aweme, clickLoc: String) {
        // The event is reported before the null-author check, so it is sent even when aweme has no
        // author.
        fragment.viewModel.eventDataModel.enterPersonalDetail(aweme, clickLoc)
        val author = aweme.author ?: return
        val activity = fragment.requireActivity()
        val traceParams = fragment.viewModel.traceParams
        val service = AoServiceManager.get(INavigationService::class.java)
        // This cast assumes the feed data model is a FondFeedDataModel.
        val fondMineOpenId = (viewModel.feedDataModel as FondFeedDataModel).openId
        // Goes back only when the author's openId equals this feed's openId and
        // AuthorUtils.canBack allows it. Otherwise it pushes a new author page.
        if (fondMineOpenId == author.openId && AuthorUtils.canBack(activity, author)) {
            service.backStack(activity)
        } else {
            service.feedToAuthor(activity, traceParams, aweme)
        }
    }
}
