/*
 * Paged data source for one long-video tag. loadDatas and loadMoreDatas ask the category service
 * for the current page with the host origin and tag id, advance page on each success, and pass the
 * results into the base feed pipeline through success or fail. success caps the list at limitCount
 * by trimming the incoming batch and clearing hasMore. The convert lists decide how a success or
 * failure result is shaped. tagId, hostEnterFrom and limitCount should be set before the first
 * load, as the card's ViewModel setup does.
 */
package com.bytedance.awemeopen.biz.carplay.card.entrycard.longvideo.category

import android.content.Context

import com.bytedance.awemeopen.appservice.AoServiceManager
import com.bytedance.awemeopen.biz.carplay.card.entrycard.longvideo.base.LongVideoCategoryEntitiesShare
import com.bytedance.awemeopen.biz.carplay.card.entrycard.longvideo.base.LongVideoCategoryStandardStateConvert
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.arch.EntitiesCondition
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.arch.EntitiesConvert
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.arch.EntitiesInput
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.convert.KeepCountConvert
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.convert.LongVideoListConvert
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.convert.StandardIndexConvert
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.convert.StandardStateConvert
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.dm.FeedDataModel
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.longvideo.category.service.ILongVideoCategoryService
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.longvideo.category.service.LongVideoCategoryParams
import com.bytedance.awemeopen.bizmodels.feed.Aweme
import com.bytedance.awemeopen.domain.base.template.ListCallbackWithErrorCode
import com.bytedance.awemeopen.infra.base.log.AoLogger

class LongVideoCategoryDataModel : FeedDataModel() {

    var tagId: String = ""
    var page: Int = 0

    /**
     * Int.MAX_VALUE means no cap. Setting this value re-derives hasMore from the list already
     * held, so the list live data must already have a value.
     */
    var limitCount: Int = Int.MAX_VALUE
        set(value) {
            hasMore = listDatasLiveData.value!!.data.size < value
            field = value
        }

    override fun copy(from: FeedDataModel) {
        // A copy from another model type is ignored entirely, base fields included.
        if (from !is LongVideoCategoryDataModel)
            return
        super.copy(from)
        tagId = from.tagId
        page = from.page
        limitCount = from.limitCount
    }

    private fun createCommonLongVideoParams(): LongVideoCategoryParams {
        val params = LongVideoCategoryParams()
        params.hostEnterFrom = hostEnterFrom
        params.tagId = tagId
        params.page = page
        return params
    }

    override fun successConverts(): List<EntitiesConvert> {
        return listOf(
            KeepCountConvert(),
            LongVideoListConvert(),
            StandardStateConvert(true),
            StandardIndexConvert()
        )
    }

    /**
     * Failure uses the category-specific state convert with false, while success uses the standard
     * one with true.
     */
    override fun failConverts(): List<EntitiesConvert> {
        return listOf(
            LongVideoCategoryStandardStateConvert(false)
        )
    }

    override fun fail(refresh: Boolean, loadMore: Boolean, delete: Boolean) {
        // Runs the failure converts on an empty input and passes along the current hasMore.
        entitiesFailCreator.execute(
            EntitiesCondition(refresh, loadMore, delete),
            listOf(EntitiesInput(listOf())),
            LongVideoCategoryEntitiesShare(hasMore)
        )
    }

    override fun success(context: Context, list: List<Aweme>, refresh: Boolean, loadMore: Boolean, delete: Boolean, passive: Boolean) {
        // A refresh replaces the list, so nothing counts as kept. Example: with limitCount 20, 15
        // kept and 10 arriving, only 5 are passed on and hasMore becomes false.
        val keptSize = if (refresh) 0 else listDatasLiveData.value!!.data.size
        if (keptSize + list.size > limitCount) {
            hasMore = false
            super.success(context, list.take(limitCount - keptSize), refresh, loadMore, delete, passive)
        } else {
            super.success(context, list, refresh, loadMore, delete, passive)
        }
    }

    override fun loadDatas(c: Context, refresh: Boolean) {
        if (!allowLoading()) {
            // When loading is refused, only a refresh has a spinner to clear.
            if (refresh) {
                hideRefreshing()
            }
            return
        }
        // The application context, not the caller's, is kept for the async callback.
        val appContext = c.applicationContext
        loading(refresh, false)
        AoLogger.d(
            "LongVideoCategoryDataModel",
            "loadDatas loadMore page=$page "
        )
        val params = createCommonLongVideoParams()
        AoServiceManager.get(ILongVideoCategoryService::class.java)
            .refreshFeed(appContext, params, object : ListCallbackWithErrorCode<Aweme> {
                override fun onSuccess(data: List<Aweme>) {
                    AoLogger.d(
                        "LongVideoCategoryDataModel",
                        "loadDatas onSuccess page=$page "
                    )
                    // Page advances only on success, so a failed request is retried with the same
                    // page number.
                    page++
                    success(appContext, data, refresh, false, false)
                }

                override fun onFail(exception: Exception?, errorCode: Int) {
                    AoLogger.d("LongVideoCategoryDataModel", "loadDatas onFail page=$page ")
                    fail(refresh, false, false)
                }
            })
    }

    override fun loadMoreDatas(c: Context) {
        if (!allowLoadingMore()) {
            // The load-more indicator is hidden only when nothing is left to load; other refusals
            // leave it as it is.
            if (!hasMore) {
                hideLoadingMore()
            }
            return
        }
        val appContext = c.applicationContext
        loading(false, true)

        AoLogger.d(
            "LongVideoCategoryDataModel",
            "loadMoreDatas loadMore page=$page "
        )
        val params = createCommonLongVideoParams()
        AoServiceManager.get(ILongVideoCategoryService::class.java)
            .loadMore(appContext, params, object : ListCallbackWithErrorCode<Aweme> {
                override fun onSuccess(data: List<Aweme>) {
                    AoLogger.d(
                        "LongVideoCategoryDataModel",
                        "loadMoreDatas onSuccess page=$page "
                    )
                    page++
                    success(appContext, data, refresh = false, loadMore = true, delete = false)
                }

                override fun onFail(exception: Exception?, errorCode: Int) {
                    AoLogger.d(
                        "LongVideoCategoryDataModel",
                        "loadMoreDatas onFail page=$page "
                    )
                    // An error code of -1 stops further paging; any other code keeps hasMore true
                    // so that a later scroll can try again.
                    hasMore = errorCode != -1
                    fail(refresh = false, loadMore = true, delete = false)
                }
            })
    }
}
