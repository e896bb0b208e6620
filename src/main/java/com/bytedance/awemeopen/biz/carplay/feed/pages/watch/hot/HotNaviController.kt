/*
 * Takes the user from a hot feed video to its author's page. It first reports the personal-detail
 * entry event, then delegates navigation to the registered navigation service with the activity,
 * the view model's trace parameters and the video.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.watch.hot

import com.bytedance.awemeopen.appservice.AoServiceManager
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.base.WatchBasedFragment
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.controllers.navi.NaviController
import com.bytedance.awemeopen.biz.carplay.whole.service.navi.INavigationService
import com.bytedance.awemeopen.bizmodels.feed.Aweme

class HotNaviController(fragment: WatchBasedFragment) : NaviController(fragment) {
    override fun goToAuthorPage(aweme: Aweme, clickLoc: String) {
        fragment.viewModel.eventDataModel.enterPersonalDetail(aweme, clickLoc)
        AoServiceManager.get(INavigationService::class.java).feedToAuthor(
            fragment.requireActivity(),
            fragment.viewModel.traceParams,
            aweme
        )
    }
}
