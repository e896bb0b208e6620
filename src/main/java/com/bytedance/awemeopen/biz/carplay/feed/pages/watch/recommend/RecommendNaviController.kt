/*
 * Opens an author's page from the recommend watch feed in two steps: it first passes the video and
 * click location to enterPersonalDetail on the view model's event data model, then asks the
 * INavigationService obtained from AoServiceManager to go from feed to author, using the host
 * activity and the view model's trace params.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.watch.recommend

import com.bytedance.awemeopen.appservice.AoServiceManager
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.base.WatchBasedFragment
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.controllers.navi.NaviController
import com.bytedance.awemeopen.biz.carplay.whole.service.navi.INavigationService
import com.bytedance.awemeopen.bizmodels.feed.Aweme

class RecommendNaviController(fragment: WatchBasedFragment): NaviController(fragment) {
    override fun goToAuthorPage(aweme: Aweme, clickLoc: String) {
        fragment.viewModel.eventDataModel.enterPersonalDetail(aweme, clickLoc)

        val activity = fragment.requireActivity()
        val traceParams = fragment.viewModel.traceParams
        AoServiceManager.get(INavigationService::class.java).feedToAuthor(activity, traceParams, aweme)
    }
}
