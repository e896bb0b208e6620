/*
 * Opens an author's page from the young feed. goToAuthorPage first records the personal-detail
 * event with the click location, then has the INavigationService from AoServiceManager move from
 * the feed to the author, using the hosting activity and the feed view model's trace parameters.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.young.rec

import com.bytedance.awemeopen.appservice.AoServiceManager
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.base.WatchBasedFragment
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.controllers.navi.NaviController
import com.bytedance.awemeopen.biz.carplay.whole.service.navi.INavigationService
import com.bytedance.awemeopen.bizmodels.feed.Aweme

class YoungRecNaviController(fragment: WatchBasedFragment) :
    NaviController(fragment) {
    override fun goToAuthorPage(aweme: Aweme, clickLoc: String) {
        fragment.feedViewModel.eventDataModel.enterPersonalDetail(aweme, clickLoc)
        AoServiceManager.get(INavigationService::class.java)
            .feedToAuthor(
                fragment.requireActivity(),
                fragment.feedViewModel.traceParams,
                aweme
            )
    }
}
