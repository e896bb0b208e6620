/*
 * Sends author taps on the mix playback page to the author page through the app's navigation
 * service.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.watch.mixcollect

import com.bytedance.awemeopen.appservice.AoServiceManager
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.base.WatchBasedFragment
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.controllers.navi.NaviController
import com.bytedance.awemeopen.biz.carplay.whole.service.navi.INavigationService
import com.bytedance.awemeopen.bizmodels.feed.Aweme

/**
 * desc   : 车载合集播放页页面的Navi控制器
 */
class MixCollectNaviController(fragment: WatchBasedFragment) : NaviController(fragment) {

    override fun goToAuthorPage(aweme: Aweme, clickLoc: String) {
        // Logs the personal-detail entry event before navigating, then hands the activity, trace
        // params and aweme to INavigationService.feedToAuthor.
        fragment.viewModel.eventDataModel.enterPersonalDetail(aweme, clickLoc)
        AoServiceManager.get(INavigationService::class.java).feedToAuthor(
            fragment.requireActivity(),
            fragment.viewModel.traceParams,
            aweme
        )
    }
}
