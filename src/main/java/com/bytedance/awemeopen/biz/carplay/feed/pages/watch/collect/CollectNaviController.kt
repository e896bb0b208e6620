/*
 * Changes what tapping a video's author does in the collect feed. If the author is the same user
 * the feed was opened for, and AuthorUtils.canBack allows it, the activity goes back to the
 * previous screen. Otherwise a new author page is opened.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.watch.collect

import android.view.View

import androidx.lifecycle.ViewModel

import com.bytedance.awemeopen.appservice.AoServiceManager
import com.bytedance.awemeopen.biz.carplay.author.AuthorUtils
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.base.WatchBasedFragment
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.controllers.navi.NaviController
import com.bytedance.awemeopen.biz.carplay.whole.service.navi.INavigationService
import com.bytedance.awemeopen.bizmodels.feed.Aweme

class CollectNaviController(fragment: WatchBasedFragment) : NaviController(fragment) {

    /**
     * This is set only in bindViewAndViewModel, so calling goToAuthorPage before binding throws.
     */
    private lateinit var viewModel: CollectFeedViewModel

    override fun bindViewAndViewModel(v: View, vm: ViewModel) {
        super.bindViewAndViewModel(v, vm)
        viewModel = vm as CollectFeedViewModel
    }

    override fun goToAuthorPage(aweme: Aweme, clickLoc: String) {
        // The event is recorded before the null check on the author, so it is recorded even when
        // the tap leads nowhere.
        fragment.feedViewModel.eventDataModel.enterPersonalDetail(aweme, clickLoc)
        val author = aweme.author ?: return
        val activity = fragment.requireActivity()
        val traceParams = fragment.feedViewModel.traceParams

        val service = AoServiceManager.get(INavigationService::class.java)

        val openId = viewModel.feedDataModel.openId
        if (openId == author.openId && AuthorUtils.canBack(activity, author)) {
            service.backStack(activity)
        } else {
            service.feedToAuthor(activity, traceParams, aweme)
        }
    }
}
