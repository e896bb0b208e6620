/*
 * Handles the series-specific buttons on a feed item. Choosing episodes opens the episode picker.
 * Unlocking records an event and then opens the pay dialog, sending the user through login first
 * when they are not signed in.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.watch.series.detail

import com.bytedance.awemeopen.appservice.AoServiceManager
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.controllers.base.WatchFeedItemsController
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.series.Event.SeriesEventHelper
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.series.detail.pay.SeriesPayDialogFragment
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.series.detail.playlist.SelectEpisodeDialogFragment
import com.bytedance.awemeopen.bizmodels.feed.Aweme
import com.bytedance.awemeopen.bizmodels.user.AccessTokenCallback
import com.bytedance.awemeopen.bizmodels.user.AccessTokenResult
import com.bytedance.awemeopen.bizmodels.user.LoginConfig
import com.bytedance.awemeopen.common.service.user.IUserInfoService

class SeriesFeedItemsController(fragment: SeriesFeedFragment): WatchFeedItemsController<SeriesFeedViewModel>(fragment) {


    override fun onClickSelectSeries(aweme: Aweme) {
        SelectEpisodeDialogFragment.show(fragment)
    }

    /**
     * The event carries the login state as it was at the click, plus the name of the first content
     * type, which is null when the series has no types. isLogin is queried again before branching
     * rather than reusing the stored value.
     */
    override fun onClickUnlockSeries(aweme: Aweme) {
        val service = AoServiceManager.get(IUserInfoService::class.java)
        val isLogin = service.isLogin()
        SeriesEventHelper.sendUnlockEvent(isLogin,
            aweme.seriesInfo?.seriesContentTypes?.firstOrNull()?.getName()
        )
        if (service.isLogin()) {
            SeriesPayDialogFragment.show(fragment)
        } else {
            // After login, the pay dialog appears only in onSuccess. A failed login does nothing,
            // so the user stays on the feed with no dialog and no message.
            service.login(
                LoginConfig(fragment.requireActivity(), "series_login"),
                object : AccessTokenCallback {
                    override fun onSuccess(result: AccessTokenResult) {
                        SeriesPayDialogFragment.show(fragment)
                    }

                    override fun onFail(e: Exception) {

                    }

                }
            )
        }
    }
}
