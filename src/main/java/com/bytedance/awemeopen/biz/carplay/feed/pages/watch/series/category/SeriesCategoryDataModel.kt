/*
 * Loads pages of series cards for one category type from the IEntertainmentSeries service into the
 * shared multi-feed data model. loadDatas requests the first page and loadMoreDatas requests the
 * next one, each gated by the base class's allow checks and marked with loading() before the
 * request. Both callbacks store the returned offset and hasMore before calling success or fail, so
 * the next load-more starts where the last success ended. success wraps each SeriesInfo in a
 * SeriesCardFeedItemEntity and passes the list to entitiesSuccessCreator with flags that describe
 * the kind of load.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.watch.series.category

import android.content.Context

import com.bytedance.awemeopen.appservice.AoServiceManager
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.arch.EntitiesCondition
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.arch.EntitiesConvert
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.arch.EntitiesInput
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.convert.KeepCountConvert
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.convert.StandardIndexConvert
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.dm.MultiFeedDataModel
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.series.category.convert.SeriesCardFeedListConvert
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.series.category.convert.SeriesStateConvert
import com.bytedance.awemeopen.bizmodels.feed.series.SeriesInfo
import com.bytedance.awemeopen.common.service.entertainment.series.IEntertainmentSeries
import com.bytedance.awemeopen.common.service.entertainment.series.SeriesCardListCallback
import com.bytedance.awemeopen.infra.base.log.AoLogger
import com.bytedance.awemeopen.infra.util.NetworkUtils

class SeriesCategoryDataModel(val type: Int) : MultiFeedDataModel() {
    companion object {
        /**
         * Page size sent on both first-page and load-more requests.
         */
        const val PAGE_COUNT: Long = 40
        const val TAG = "SeriesCategoryDataModel"
    }

    /**
     * Looked up once, when the data model is built, and reused for every request.
     */
    private val seriesSerivice: IEntertainmentSeries =
        AoServiceManager.get(IEntertainmentSeries::class.java)

    override fun loadDatas(context: Context, refresh: Boolean) {
        // When loading is refused, a refresh still clears its refreshing state so the pull gesture
        // does not stay pending.
        if (!allowLoading()) {
            if (refresh) {
                hideRefreshing()
            }
            return
        }
        // With no network the service is never called and the failure is reported at once as a
        // refresh or first-load failure.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            fail(refresh, false, false)
            return
        }

        loading(refresh, false)

        AoLogger.d(TAG, "loadDatas offset=${offset} ")

        // The offset is always 0 here, so a refresh restarts from the start no matter what offset
        // was stored; the stored value is only logged above.
        seriesSerivice.seriesCategoryFeed(
            context,
            type,
            PAGE_COUNT,
            0,
            object : SeriesCardListCallback {
                override fun onSuccess(data: List<SeriesInfo>, newOffset: Long, newHasMore: Boolean) {
                    AoLogger.d(TAG, "loadDatas onSuccess offset=${newOffset}, hasMore=${newHasMore} ")
                    // Stored for loadMoreDatas, which sends it as the next request's offset.
                    offset = newOffset
                    hasMore = newHasMore
                    success(context, data, refresh, false, false, newHasMore)
                }

                override fun onFail(e: Exception?) {
                    AoLogger.d(TAG, "loadDatas onFail offset=${offset} ")
                    fail(refresh, false, false)
                }
            }
        )
    }

    override fun loadMoreDatas(context: Context) {
        if (!allowLoadingMore()) {
            return
        }
        loading(false, true)

        AoLogger.d(TAG, "loadMoreDatas loadMore offset=${offset}, hasmore=${hasMore} ")

        // Uses the offset from the last success: if the previous response returned newOffset 40,
        // this asks for PAGE_COUNT 40 at offset 40.
        seriesSerivice.seriesCategoryFeed(context, type, PAGE_COUNT, offset,
            object : SeriesCardListCallback {
                override fun onFail(e: Exception?) {
                    AoLogger.d(TAG, "loadMoreDatas onFail offset=${offset}, hasmore=${hasMore} ")
                    // Offset and hasMore stay unchanged on failure, so a retry repeats the same
                    // offset.
                    fail(false, true, false)
                }

                override fun onSuccess(data: List<SeriesInfo>, newOffset: Long,
                                       newHasMore: Boolean) {
                    AoLogger.d(
                        TAG,
                        "loadMoreDatas onSuccess offset=${newOffset}, hasmore=${newHasMore} ")
                    offset = newOffset
                    hasMore = newHasMore
                    success(context, data, false, true, false, newHasMore)
                }
            })
    }

    /**
     * Indices come from mapIndexed over this response only, so each page is numbered from 0 again:
     * the first card of a second page also gets index 0.
     */
    override fun success(
        context: Context,
        list: List<SeriesInfo>,
        refresh: Boolean,
        loadMore: Boolean,
        clearExisting: Boolean,
        hasMore: Boolean
    ) {
        // 1. 转换数据类型
        val dataEntities = list.mapIndexed { index, seriesInfo ->
            SeriesCardFeedItemEntity(index, seriesInfo)
        }

        // Carries the refresh, load-more, clear and hasMore flags; the fourth flag is always false
        // for this feed.
        entitiesSuccessCreator.execute(
            EntitiesCondition(refresh, loadMore, clearExisting, false, hasMore),
            listOf(
                EntitiesInput(dataEntities)
            )
        )

    }

    override fun successConverts(): List<EntitiesConvert> {
        // Four converters, returned in this fixed order.
        return listOf(
            KeepCountConvert(),
            SeriesCardFeedListConvert(),
            SeriesStateConvert(true),
            StandardIndexConvert()
        )
    }
}
