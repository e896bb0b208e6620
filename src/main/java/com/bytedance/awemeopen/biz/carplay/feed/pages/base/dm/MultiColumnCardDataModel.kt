/*
 * Loads external recommendation cards from the recommendation feed service, for both the first
 * load and later pages. Each request builds new FeedParams with a fixed count and the host entry
 * source. It then lets the content modifier adjust them using fixed content params. Results go to
 * the inherited success or fail handlers. canRefresh is set false when the model is created.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.base.dm

import com.bytedance.awemeopen.bizmodels.feed.Aweme
import android.content.Context
import com.bytedance.awemeopen.appservice.AoServiceManager
import com.bytedance.awemeopen.biz.carplay.env.def.common.Container
import com.bytedance.awemeopen.biz.carplay.env.def.common.Entrance
import com.bytedance.awemeopen.biz.carplay.env.def.common.FeedType
import com.bytedance.awemeopen.biz.carplay.env.def.content.AoContentParams
import com.bytedance.awemeopen.biz.carplay.env.def.content.ContentFeedParamsModifier
import com.bytedance.awemeopen.common.service.feed.recommend.FeedParams
import com.bytedance.awemeopen.common.service.feed.recommend.IRecFeedService
import com.bytedance.awemeopen.domain.base.template.ListCallback

class MultiColumnCardDataModel : FeedDataModel() {
    companion object {
        /**
         * Item count asked for in every request, whether it is a first load or a load-more.
         */
        const val MAX_COUNT = 30
    }

    /**
     * Fixed to an unknown container, normal entrance and the main feed type; it is only read when
     * passed to the modifier.
     */
    private var contentParams = AoContentParams(
        Container.UNKNOWN,
        Entrance.NORMAL,
        FeedType.MAIN
    )
    private val contentModifier: ContentFeedParamsModifier = ContentFeedParamsModifier()

    init {
        canRefresh.value = false
    }

    override fun copy(from: FeedDataModel) {
        // Copying only happens when the source is this same subclass; any other model is silently
        // ignored.
        if (from !is MultiColumnCardDataModel) return
        super.copy(from)
    }

    override fun loadDatas(c: Context, refresh: Boolean) {
        // When loading is blocked, a refresh call still hides the refreshing indicator so it does
        // not stay on screen.
        if (!allowLoading()) {
            if (refresh) {
                hideRefreshing()
            }
            return
        }
        val context = c.applicationContext
        loading(refresh, false)
        val feedParams = FeedParams()
        feedParams.count = MAX_COUNT
        feedParams.hostEnterFrom = hostEnterFrom
        // The modifier runs last, so it sees count and hostEnterFrom already set.
        contentModifier.modifyParamsByContentService(feedParams, contentParams)
        val feedService = AoServiceManager.get(IRecFeedService::class.java)
        feedService.getRecExternalCard(context, feedParams, object : ListCallback<Aweme> {
            override fun onSuccess(data: MutableList<Aweme>) {
                success(context, data, refresh, false, false)
            }

            override fun onFail(e: Exception?) {
                fail(refresh, false, false)
            }
        })
    }

    override fun loadMoreDatas(c: Context) {
        if (!allowLoadingMore()) {
            // Blocked while more data remains: return and keep the load-more indicator; it is
            // hidden only once nothing more remains.
            if (hasMore) {
                return
            }
            hideLoadingMore()
            return
        }
        loading(false, true)
        val feedParams = FeedParams()
        feedParams.count = MAX_COUNT
        feedParams.hostEnterFrom = hostEnterFrom
        contentModifier.modifyParamsByContentService(feedParams, contentParams)
        AoServiceManager.get(IRecFeedService::class.java)
            .getRecExternalCard(c.applicationContext, feedParams,
                object : ListCallback<Aweme> {
                    override fun onSuccess(data: MutableList<Aweme>) {
                        // Same request as loadDatas; the second flag set true marks this as a
                        // load-more result.
                        success(c.applicationContext, data, false, true, false)
                    }

                    override fun onFail(e: Exception?) {
                        fail(false, true, false)
                    }
                })
    }
}
