/*
 * Routes author taps in the fond feed. It first logs the personal-detail entry. It then either
 * pops back to an author page already on the stack or opens a new author page from this feed.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.young.myfond

import android.view.View

import androidx.lifecycle.ViewModel

import com.bytedance.awemeopen.appservice.AoServiceManager
import com.bytedance.awemeopen.biz.carplay.author.AuthorUtils
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.base.WatchBasedFragment
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.controllers.navi.NaviController
import com.bytedance.awemeopen.biz.carplay.whole.service.navi.INavigationService
import com.bytedance.awemeopen.bizmodels.feed.Aweme

class YoungFondNaviController(fragment: WatchBasedFragment) : NaviController(fragment) {
    private lateinit var viewModel: YoungMyFondFeedViewModel

    /**
     * The view model is assigned only here. Calling goToAuthorPage before binding throws
     * UninitializedPropertyAccessException.
     */
    override fun bindViewAndViewModel(v: View, vm: ViewModel) {
        super.bindViewAndViewModel(v, vm)
        this.viewModel = vm as YoungMyFondFeedViewModel
    }

    override fun goToAuthorPage(aweme: Aweme, clickLoc: String) {
        // The event is logged before the null check on author, so it is recorded even when there
        // is no author to open.
        fragment.feedViewModel.eventDataModel.enterPersonalDetail(aweme, clickLoc)
        val author = aweme.author ?: return
        val activity = fragment.requireActivity()
        val traceParams = fragment.feedViewModel.traceParams
        val navigationService = AoServiceManager.get(INavigationService::class.java)
        // If this feed belongs to the tapped author and AuthorUtils.canBack allows it, the code
        // goes back on the stack instead of pushing another page for the same author.
        if (viewModel.feedDataModel.openId == author.openId
            && AuthorUtils.canBack(activity, author)) {
            navigationService.backStack(activity)
        } else {
            navigationService.feedToAuthor(activity, traceParams, aweme)
        }
    }
}
