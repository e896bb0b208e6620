/*
 * Fetches a recommendation feed from the young feed service and sends the birthday from the young
 * environment service with every request. loadDatas calls refreshFeed, and when refresh is true it
 * runs as a pull-to-refresh that hides its indicator if loading is refused. loadMoreDatas calls
 * loadMore. Neither request sets a cursor here, and each result is passed straight to success with
 * the flags matching its request.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.base.dm

import android.content.Context

import com.bytedance.awemeopen.appservice.AoServiceManager
import com.bytedance.awemeopen.biz.carplay.env.CarplayEnv
import com.bytedance.awemeopen.biz.carplay.env.def.AoYoungService
import com.bytedance.awemeopen.bizmodels.feed.Aweme
import com.bytedance.awemeopen.common.service.young.feed.IYoungFeedService
import com.bytedance.awemeopen.common.service.young.feed.YoungFeedParams
import com.bytedance.awemeopen.domain.base.template.ListCallback
import com.bytedance.awemeopen.domain.base.template.ListCallbackWithErrorCode

class YoungRecFeedDataModel : FeedDataModel() {
    /**
     * Copies nothing unless from is a YoungRecFeedDataModel.
     */
    override fun copy(from: FeedDataModel) {
        if (from !is YoungRecFeedDataModel) {
            return
        }
        super.copy(from)
    }

    override fun loadDatas(c: Context, refresh: Boolean) {
        if (!this.allowLoading()) {
            // Only a refresh has an indicator to clear when loading is refused.
            if (refresh) {
                this.hideRefreshing()
            }
            return
        }
        val appContext = c.applicationContext
        this.loading(refresh, false)
        val params = YoungFeedParams()
        // The birthday is read again on every call, so a change applies to the next request.
        params.birthday = CarplayEnv.getService(AoYoungService::class.java).birthday()
        val service = AoServiceManager.get(IYoungFeedService::class.java)
        service.refreshFeed(appContext, params, object : ListCallbackWithErrorCode<Aweme> {
            override fun onSuccess(data: MutableList<Aweme>) {
                this@YoungRecFeedDataModel.success(appContext, data, refresh, false, false)
            }

            // The error code is ignored; the failure is reported with the same refresh flag as the
            // request.
            override fun onFail(e: Exception?, errorCode: Int?) {
                this@YoungRecFeedDataModel.fail(refresh, false, false)
            }
        })
    }

    override fun loadMoreDatas(c: Context) {
        if (!this.allowLoadingMore()) {
            // When loading more is refused, its indicator is hidden only if hasMore is false.
            if (!this.hasMore) {
                this.hideLoadingMore()
            }
            return
        }
        val appContext = c.applicationContext
        this.loading(false, true)
        val params = YoungFeedParams()
        params.birthday = CarplayEnv.getService(AoYoungService::class.java).birthday()
        val service = AoServiceManager.get(IYoungFeedService::class.java)
        service.loadMore(appContext, params, object : ListCallback<Aweme> {
            override fun onFail(e: Exception?) {
                this@YoungRecFeedDataModel.fail(false, true, false)
            }

            override fun onSuccess(data: MutableList<Aweme>) {
                this@YoungRecFeedDataModel.success(appContext, data, false, true, false)
            }
        })
    }
}
