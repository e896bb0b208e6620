/*
 * Exposes series requests by forwarding each call to one SeriesDomain created with the service.
 * These cover detail pages, the homepage feed, CPM and watch-progress reports, recommendations,
 * pricing and watch history. No method returns a value; each result reaches the supplied callback
 * as an AoCodeResult wrapping the matching response type. Parameters pass through in declaration
 * order without checks or defaults.
 */
package com.bytedance.awemeopen.appserviceimpl.series

import android.content.Context
import com.bytedance.awemeopen.common.service.series.ISeriesService
import com.bytedance.awemeopen.domain.series.GetSeriesDetailResponce
import com.bytedance.awemeopen.domain.series.GetSeriesHomePageResponse
import com.bytedance.awemeopen.domain.series.GetSeriesPriceResponse
import com.bytedance.awemeopen.domain.series.GetSeriesWatchRecordResponse
import com.bytedance.awemeopen.domain.series.SeriesDomain
import com.bytedance.awemeopen.domain.series.SeriesRecommendResponse
import com.bytedance.awemeopen.domain.series.SeriesReportRecordResponse
import com.bytedance.awemeopen.infra.support.AoCodeResult

class SeriesService : ISeriesService {
    /**
     * This is created eagerly when the service is constructed and is shared by every request
     * method.
     */
    private val seriesDomain: SeriesDomain = SeriesDomain()
    override fun getSeriesDetail(
        context: Context,
        playId: Long,
        seriesId: Long,
        cursor: Int,
        count: Int,
        loadMoreRange: Int,
        fetchType: Int,
        hostUid: String,
        callback: (AoCodeResult<GetSeriesDetailResponce>) -> Unit
    ) {
        seriesDomain.getSeriesDetail(context, playId, seriesId, cursor, count, loadMoreRange, fetchType, hostUid, callback)
    }

    override fun seriesHomepage(
        context: Context,
        cursor: Long?,
        pointParams: Map<String, List<Long>>?,
        callback: (AoCodeResult<GetSeriesHomePageResponse>) -> Unit
    ) {
        // This maps to getSeriesHomepage, and a null cursor or null pointParams is passed on as
        // null.
        seriesDomain.getSeriesHomepage(context, cursor, pointParams, callback)
    }


    override fun reportCpm(
        context: Context,
        seriesId: Long,
        rank: Long,
        cpmMoneyCost: Int,
        cpmTimeCost: Int,
        isFreeData: Int,
        callback: (AoCodeResult<SeriesReportRecordResponse>) -> Unit
    ) {
        // isFreeData is an Int flag here, passed as given along with both cost values.
        seriesDomain.reportCpm(context, seriesId, rank, cpmMoneyCost, cpmTimeCost, isFreeData, callback)
    }

    override fun reportRecord(
        context: Context,
        seriesId: Long,
        currentCpName: Long,
        playProgress: Int,
        playenterTime: Int,
        callback: (AoCodeResult<SeriesReportRecordResponse>) -> Unit
    ) {
        // Progress and enter time are plain Ints passed as given, and no range is checked here.
        seriesDomain.reportRecord(context, seriesId, currentCpName, playProgress, playenterTime, callback)
    }

    override fun seriesRecommend(
        context: Context,
        seriesId: Long,
        rank: Long,
        callback: (AoCodeResult<SeriesRecommendResponse>) -> Unit
    ) {
        seriesDomain.seriesRecommend(context, seriesId, rank, callback)
    }

    override fun seriesGetPrice(
        context: Context,
        seriesId: Long,
        currentCp: Long,
        hostUid: String,
        callback: (AoCodeResult<GetSeriesPriceResponse>) -> Unit
    ) {
        // This is a price lookup for seriesId at currentCp, and the callback receives a
        // GetSeriesPriceResponse result.
        seriesDomain.seriesGetPrice(context,seriesId, currentCp, hostUid, callback)
    }

    override fun seriesWatchRecord(
        context: Context,
        callback: (AoCodeResult<GetSeriesWatchRecordResponse>) -> Unit
    ) {
        // Only the context and callback are passed, so the request carries no series id.
        seriesDomain.getSeriesWatchRecord(context, callback)
    }

}
