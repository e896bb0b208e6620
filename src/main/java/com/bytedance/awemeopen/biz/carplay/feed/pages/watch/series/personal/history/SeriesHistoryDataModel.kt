/*
 * Loads the watched-series list page by page from the series service and turns each page into feed
 * entities. loadDatas starts or refreshes the list, and loadMoreDatas appends to it. Both request
 * PAGE_COUNT items from the stored offset. On success they store the returned offset and hasMore,
 * then hand the page to success. success wraps each SeriesInfo in an entity and runs the result
 * through entitiesSuccessCreator, together with the converts that successConverts supplies.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.watch.series.personal.history

import android.content.Context
import com.bytedance.awemeopen.appservice.AoServiceManager
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.arch.EntitiesCondition
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.arch.EntitiesConvert
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.arch.EntitiesCreator
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.arch.EntitiesInput
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.convert.KeepCountConvert
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.convert.StandardIndexConvert
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.dm.MultiFeedDataModel
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.series.category.SeriesCardFeedItemEntity
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.series.category.convert.SeriesCardFeedListConvert
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.series.category.convert.SeriesStateConvert
import com.bytedance.awemeopen.bizmodels.feed.series.SeriesInfo
import com.bytedance.awemeopen.common.service.entertainment.series.IEntertainmentSeries
import com.bytedance.awemeopen.common.service.entertainment.series.SeriesCardListCallback
import com.bytedance.awemeopen.infra.base.log.AoLogger
import com.bytedance.awemeopen.infra.util.NetworkUtils

class SeriesHistoryDataModel : MultiFeedDataModel() {

    companion object {
        const val TAG = "SeriesHistoryDataModel"
        /**
         * Page size sent with every request from both load paths.
         */
        const val PAGE_COUNT = 40
    }

    /**
     * Resolved from AoServiceManager on first use, so the service lookup is delayed until the
     * first load.
     */
    private val seriesSerivice: IEntertainmentSeries by lazy {
        AoServiceManager.get(IEntertainmentSeries::class.java)
    }

    /**
     * First page or refresh. When loading is not allowed, a refresh still calls hideRefreshing so
     * the refresh indicator does not stay up. Without network, fail is reported and no request is
     * sent.
     */
    override fun loadDatas(context: Context, refresh: Boolean) {
        if (!allowLoading()) {
            if (refresh) {
                hideRefreshing()
            }
            return
        }
        if (!NetworkUtils.isNetworkAvailable(context)) {
            fail(refresh, false, false)
            return
        }
        // Signals loading with the same refresh flag that success or fail will later carry for
        // this request.
        loading(refresh, false)
        AoLogger.d(TAG, "loadDatas offset=$offset ")
        seriesSerivice.seriesWatchedList(
            context,
            offset,
            PAGE_COUNT,
            object : SeriesCardListCallback {
                override fun onSuccess(data: List<SeriesInfo>, newOffset: Long, newHasMore: Boolean) {
                    AoLogger.d(TAG, "loadDatas onSuccess offset=$newOffset, hasMore=$newHasMore ")
                    // The offset comes from the server's answer, not from counting items. For
                    // example, a page answered with newOffset 40 makes the next loadMoreDatas
                    // request start at 40. Both fields are set before success, so whatever success
                    // triggers already sees the new paging state.
                    offset = newOffset
                    hasMore = newHasMore
                    success(context, data, refresh, false, false, newHasMore)
                }

                override fun onFail(exception: Exception?) {
                    AoLogger.d(TAG, "loadDatas onFail offset=$offset ")
                    fail(refresh, false, false)
                }
            }
        )
    }

    /**
     * Appends the next page. It is guarded only by allowLoadingMore, has no network check of its
     * own, and reports through the load-more flags (refresh false, loadMore true).
     */
    override fun loadMoreDatas(context: Context) {
        if (!allowLoadingMore()) return
        loading(false, true)
        AoLogger.d(TAG, "loadMoreDatas loadMore offset=$offset, hasmore=$hasMore ")
        seriesSerivice.seriesWatchedList(
            context,
            offset,
            PAGE_COUNT,
            object : SeriesCardListCallback {
                override fun onSuccess(data: List<SeriesInfo>, newOffset: Long, newHasMore: Boolean) {
                    AoLogger.d(TAG, "loadMoreDatas onSuccess offset=$newOffset, hasmore=$newHasMore ")
                    // Same paging update as the first-page path, advancing the cursor for the
                    // following call.
                    offset = newOffset
                    hasMore = newHasMore
                    success(context, data, false, true, false, newHasMore)
                }

                override fun onFail(exception: Exception?) {
                    AoLogger.d(TAG, "loadMoreDatas onFail offset=$offset, hasmore=$hasMore ")
                    fail(false, true, false)
                }
            }
        )
    }

    /**
     * Turns one page of SeriesInfo into entities and runs the success pipeline with the given
     * flags.
     */
    override fun success(
        context: Context,
        list: List<SeriesInfo>,
        refresh: Boolean,
        loadMore: Boolean,
        reset: Boolean,
        hasMore: Boolean
    ) {
        // The index is the position within this page only, so every page starts again at 0. For
        // example, three items give entities 0, 1 and 2.
        val dataLists = list.mapIndexed { index, series ->
            SeriesCardFeedItemEntity(index, series)
        }
        // A single EntitiesInput carries the whole page. The condition passes refresh, loadMore,
        // reset and hasMore through unchanged.
        entitiesSuccessCreator.execute(
            EntitiesCondition(refresh, loadMore, reset, hasMore = hasMore),
            listOf(EntitiesInput(dataLists))
        )
    }

    /**
     * Converts handed to the success creator. A fresh list is built on every call, and
     * SeriesStateConvert is created with true.
     */
    override fun successConverts(): MutableList<EntitiesConvert> {
        return mutableListOf<EntitiesConvert>(
            KeepCountConvert(),
            SeriesCardFeedListConvert(),
            SeriesStateConvert(true),
            StandardIndexConvert()
        )
    }
}
