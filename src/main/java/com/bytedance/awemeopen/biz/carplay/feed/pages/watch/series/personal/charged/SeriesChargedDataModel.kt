/*
 * Loads the user's purchased series page by page from the IEntertainmentSeries service and feeds
 * them into the shared multi-feed pipeline. loadDatas serves first load and refresh, and
 * loadMoreDatas appends further pages. Both check the base class guard, mark the state as loading,
 * then request PAGE_COUNT items starting at the stored offset. On callback they save the returned
 * offset and hasMore before calling success or fail. success wraps each SeriesInfo in an entity
 * and hands the page to the base class's creator together with the converters from
 * successConverts.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.watch.series.personal.charged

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

class SeriesChargedDataModel : MultiFeedDataModel() {

    companion object {
        const val TAG = "SeriesChargedDataModel"
        /**
         * Page size for every request. The next start is the offset the service returns, not
         * offset plus this count.
         */
        const val PAGE_COUNT = 40
    }

    private val seriesSerivice by lazy { AoServiceManager.get(IEntertainmentSeries::class.java) }

    override fun loadDatas(context: Context, refresh: Boolean) {
        //先判当前的数据模型状态,中断重复的load请求
        if (!allowLoading()) {
            // A refresh that is refused still hides the refresh indicator, so it does not stay
            // visible with no load running.
            if (refresh) {
                hideRefreshing()
            }
            return
        }

        // With no network the service is never called. Failure is reported with the caller's
        // refresh flag before any loading state is set.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            //无网络环境,给个回调告诉上层
            fail(refresh, false, false)
            return
        }
        //更新状态
        loading(refresh, false)

        //查询已购列表
        AoLogger.d(TAG, "loadDatas offset=${offset} ")
        // The request starts at the stored offset, which was saved by the last successful
        // callback.
        seriesSerivice.getPaidContent(
            context, offset, PAGE_COUNT,
            object : SeriesCardListCallback {
                override fun onSuccess(data: MutableList<SeriesInfo>, offset: Long, hasMore: Boolean) {
                    AoLogger.d(TAG, "loadDatas onSuccess offset=${offset}, hasMore=$hasMore ")
                    // The callback's offset parameter shadows the field, so the qualified this is
                    // needed to store it. The stored value is the start of the next loadMoreDatas
                    // request.
                    this@SeriesChargedDataModel.offset = offset
                    this@SeriesChargedDataModel.hasMore = hasMore
                    // showEmpty is passed as false, and hasMore is forwarded as the service
                    // returned it.
                    success(context, data, refresh, false, false, hasMore)
                }

                override fun onFail(e: Exception?) {
                    AoLogger.d(TAG, "loadDatas onFail offset=${offset} ")
                    fail(refresh, false, false)
                }
            })
    }

    override fun loadMoreDatas(context: Context) {
        //先判当前的数据模型状态,中断重复的load请求
        if (!allowLoadingMore()) {
            return
        }
        //更新状态
        loading(false, true)

        AoLogger.d(TAG, "loadMoreDatas loadMore offset=${offset}, hasmore=${hasMore} ")
        //查询已购列表
        seriesSerivice.getPaidContent(context, offset, PAGE_COUNT, object :
            SeriesCardListCallback {
            override fun onFail(e: Exception?) {
                AoLogger.d(TAG, "loadMoreDatas onFail offset=${offset}, hasmore=${hasMore} ")
                // Failure is reported with loadMore set and refresh clear.
                fail(false, true, false)
            }

            override fun onSuccess(data: MutableList<SeriesInfo>, offset: Long, hasMore: Boolean) {
                AoLogger.d(TAG, "loadMoreDatas onSuccess offset=${offset}, hasmore=${hasMore} ")
                // Same bookkeeping as in loadDatas: the service's offset and hasMore replace the
                // stored ones before success runs.
                this@SeriesChargedDataModel.offset = offset
                this@SeriesChargedDataModel.hasMore = hasMore
                success(context, data, false, true, false, hasMore)
            }
        })
    }

    override fun success(
        context: Context,
        list: List<SeriesInfo>,
        refresh: Boolean,
        loadMore: Boolean,
        showEmpty: Boolean,
        hasMore: Boolean
    ) {
        // The index is the position within this page only, so it restarts at 0 for every page. For
        // example, the first item of the second page also gets index 0.
        val convertList = list.mapIndexed { index, info ->
            SeriesCardFeedItemEntity(index, info)
        }

        // The flags and a single input holding this page's entities go to the base class creator.
        // refresh and hasMore are named, and loadMore and showEmpty are passed by position.
        entitiesSuccessCreator.execute(
            EntitiesCondition(
                refresh = refresh,
                loadMore,
                showEmpty,
                hasMore = hasMore
            ), listOf(EntitiesInput(convertList))
        )
    }

    /**
     * Converters returned to the base class in this order. SeriesStateConvert is created with
     * true.
     */
    override fun successConverts(): MutableList<EntitiesConvert> {
        return mutableListOf(
            KeepCountConvert(),
            SeriesCardFeedListConvert(),
            SeriesStateConvert(true),
            StandardIndexConvert()
        )
    }
}
