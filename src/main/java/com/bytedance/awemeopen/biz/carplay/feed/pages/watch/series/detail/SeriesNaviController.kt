/*
 * Navigates from a series feed item to its author's page. It first records the
 * enter-personal-detail event, then asks INavigationService to open the author using the hosting
 * activity and the view model's trace parameters.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.watch.series.detail

import com.bytedance.awemeopen.appservice.AoServiceManager
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.base.WatchBasedFragment
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.controllers.navi.NaviController
import com.bytedance.awemeopen.biz.carplay.whole.service.navi.INavigationService
import com.bytedance.awemeopen.bizmodels.feed.Aweme

class SeriesNaviController(fragment: WatchBasedFragment): NaviController(fragment) {

    override fun goToAuthorPage(aweme: Aweme, clickLoc: String) {
        fragment.viewModel.eventDataModel.enterPersonalDetail(aweme, clickLoc)
        val ctx = fragment.requireActivity()
        val traceParams = fragment.viewModel.traceParams
        AoServiceManager.get(INavigationService::class.java).feedToAuthor(ctx, traceParams, aweme)
    }
}
