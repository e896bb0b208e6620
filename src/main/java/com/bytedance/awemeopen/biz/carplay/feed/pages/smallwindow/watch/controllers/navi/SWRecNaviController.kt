/*
 * Adapts the shared NaviController to SWWatchFeedFragment: a wrapper hands it the fragment and
 * forwards inserted snapshots to the fragment's data-insert controller, while goToAuthorPage
 * records the event and then asks the navigation service to open the author page.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.smallwindow.watch.controllers.navi

import com.bytedance.awemeopen.appservice.AoServiceManager
import com.bytedance.awemeopen.biz.carplay.feed.PlaySnapshot
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.FeedFragment
import com.bytedance.awemeopen.biz.carplay.feed.pages.smallwindow.watch.SWWatchFeedFragment
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.controllers.navi.NaviController
import com.bytedance.awemeopen.biz.carplay.whole.service.navi.INavigationService
import com.bytedance.awemeopen.bizmodels.feed.Aweme

class SWRecNaviController(fragment: SWWatchFeedFragment) :
    NaviController(SWWatchFeedFragmentWrapper(fragment)) {

    override fun goToAuthorPage(aweme: Aweme, clickLoc: String) {
        // The personal-detail event is recorded before navigating, with the same aweme and click
        // location.
        fragment.feedViewModel.eventDataModel.enterPersonalDetail(aweme, clickLoc)

        val activity = fragment.requireActivity()
        val traceParams = fragment.feedViewModel.traceParams
        AoServiceManager.get(INavigationService::class.java)
            .feedToAuthor(activity, traceParams, aweme)
    }

    class SWWatchFeedFragmentWrapper(val fragment: SWWatchFeedFragment) : Wrapper {
        override fun fragment(): FeedFragment {
            return fragment
        }

        override fun insertAweme(snapshot: PlaySnapshot<Aweme>) {
            // The safe call drops the snapshot silently when dataInsetController is null.
            fragment.dataInsetController?.insertAweme(snapshot)
        }
    }
}
