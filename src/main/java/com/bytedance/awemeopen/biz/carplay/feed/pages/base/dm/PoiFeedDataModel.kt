/*
 * Fetches a recommendation feed limited to the point of interest named by poiId, and routes the
 * result through the base model's loading, success and fail hooks. Each load is one refresh-style
 * request tagged with fixed feed type and channel values. hasMore starts false, so the model
 * begins with no further page marked as available.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.base.dm

import android.content.Context

import com.bytedance.awemeopen.appservice.AoServiceManager
import com.bytedance.awemeopen.bizmodels.feed.Aweme
import com.bytedance.awemeopen.common.service.feed.recommend.FeedParams
import com.bytedance.awemeopen.common.service.feed.recommend.IRecFeedService
import com.bytedance.awemeopen.common.service.feed.recommend.PoiRestriction
import com.bytedance.awemeopen.domain.base.template.ListCallback

class PoiFeedDataModel : FeedDataModel() {
    /**
     * This is read when the request parameters are built, so it must be assigned before loadDatas
     * is called.
     */
    var poiId: String = ""

    init {
        hasMore = false
    }

    override fun loadDatas(context: Context, refresh: Boolean) {
        if (!allowLoading()) {
            // A blocked refresh still dismisses the pull-to-refresh indicator, so it does not stay
            // on screen.
            if (refresh) {
                hideRefreshing()
            }
            return
        }
        val c = context.applicationContext
        loading(refresh, false)

        val feedParams = FeedParams().apply {
            // These type and channel tags travel as ad parameters alongside the point-of-interest
            // restriction below.
            adParams = mapOf("ao_op_feed_type" to "lbs", "ao_op_feed_channel" to "poi")
            poiRestriction = PoiRestriction().apply {
                this.awemePoiId = poiId
            }
        }
        AoServiceManager.get(IRecFeedService::class.java)
            .refreshFeed(
                c,
                feedParams,
                object : ListCallback<Aweme> {
                    override fun onSuccess(data: MutableList<Aweme>) {
                        success(
                            context = c,
                            data as List<Aweme>,
                            refresh,
                            false,
                            false
                        )
                    }

                    override fun onFail(e: Exception?) {
                        fail(refresh, false, false)
                    }
                }
            )
    }

    override fun loadMoreDatas(context: Context) {
    }
}
