/*
 * Each method wraps one SeriesRepository call behind a network check done with the given context.
 * When the check fails, the callback gets failure code 1 at once on the calling thread. Otherwise
 * the repository call runs on AoPool's IO executor, and its result is posted to the UI thread.
 * Either way the callback runs once per call. The class keeps no fields, so one instance can serve
 * many callers.
 */
package com.bytedance.awemeopen.domain.series

import android.content.Context
import com.bytedance.awemeopen.infra.base.task.AoPool
import com.bytedance.awemeopen.infra.support.AoCodeResult
import com.bytedance.awemeopen.infra.util.NetworkUtils

/**
 * 此类处理了可能的网络问题，将异常流程统一为 code 返回
 */
class SeriesDomain() {

    /**
     * Forwards all seven paging and lock arguments to SeriesRepository.getSeriesDetail in the same
     * order without checking them, so any range rules live in the repository or on the server.
     */
    fun getSeriesDetail(
        context: Context,
        seriesId: Long,
        episodeId: Long,
        page: Int,
        count: Int,
        lockIndex: Int,
        unlockNum: Int,
        hostUid: String,
        callback: ((AoCodeResult<GetSeriesDetailResponce>) -> Unit),
    ) {
        // The offline branch calls back synchronously, before this method returns, while the
        // online branch calls back later on the UI thread, so callers cannot rely on the callback
        // always being deferred.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            // Code 1 is the same value every method here uses when the network check fails, so
            // callers can test for it the same way everywhere.
            val data = AoCodeResult.failure<GetSeriesDetailResponce>(1)
            callback(data)
            // Without this return the request would still be queued and the callback would run a
            // second time.
            return
        }

        // Only the arguments and the callback are captured here, not the context, and nothing
        // cancels this work, so the callback still runs even if the caller has gone away.
        AoPool.executeIO {
            val data = SeriesRepository.getSeriesDetail(
                seriesId,
                episodeId,
                page,
                count,
                lockIndex,
                unlockNum,
                hostUid
            )
            // Hopping back to the UI thread means the online callback never runs on the IO pool.
            AoPool.runOnUIThread {
                callback(data)
            }
        }
    }

    /**
     * Both parameters are nullable and passed on as they are; what null means is decided by
     * SeriesRepository.seriesHomepage.
     */
    fun getSeriesHomepage(
        context: Context,
        purchaseId: Long?,
        hostSpecified: Map<String, List<Long>>?,
        callback: ((AoCodeResult<GetSeriesHomePageResponse>) -> Unit),
    ) {
        if (!NetworkUtils.isNetworkAvailable(context)) {
            val data =
                AoCodeResult.failure<GetSeriesHomePageResponse>(1)
            callback(data)
            return
        }

        AoPool.executeIO {
            val data = SeriesRepository.seriesHomepage(
                purchaseId,
                hostSpecified,
            )
            AoPool.runOnUIThread {
                callback(data)
            }
        }
    }

    /**
     * Takes no query arguments; the context is used only for the network check.
     */
    fun getSeriesWatchRecord(
        context: Context,
        callback: ((AoCodeResult<GetSeriesWatchRecordResponse>) -> Unit),
    ) {
        if (!NetworkUtils.isNetworkAvailable(context)) {
            val data =
                AoCodeResult.failure<GetSeriesWatchRecordResponse>(1)
            callback(data)
            return
        }

        AoPool.executeIO {
            val data = SeriesRepository.seriesWatchRecord()
            AoPool.runOnUIThread {
                callback(data)
            }
        }
    }

    /**
     * cpm, scene and source are sent unchanged, and the result shares its response type with
     * reportRecord.
     */
    fun reportCpm(
        context: Context,
        seriesId: Long,
        episodeId: Long,
        cpm: Int,
        scene: Int,
        source: Int,
        callback: ((AoCodeResult<SeriesReportRecordResponse>) -> Unit),
    ) {
        if (!NetworkUtils.isNetworkAvailable(context)) {
            val data =
                AoCodeResult.failure<SeriesReportRecordResponse>(1)
            callback(data)
            return
        }

        AoPool.executeIO {
            val data = SeriesRepository.reportCpm(seriesId, episodeId, cpm, scene, source)
            AoPool.runOnUIThread {
                callback(data)
            }
        }
    }

    /**
     * watchedIndex and lockedIndex are sent as given, with no check that either is in range or
     * that one is ahead of the other.
     */
    fun reportRecord(
        context: Context,
        seriesId: Long,
        episodeId: Long,
        watchedIndex: Int,
        lockedIndex: Int,
        callback: ((AoCodeResult<SeriesReportRecordResponse>) -> Unit),
    ) {
        if (!NetworkUtils.isNetworkAvailable(context)) {
            val data =
                AoCodeResult.failure<SeriesReportRecordResponse>(1)
            callback(data)
            return
        }

        AoPool.executeIO {
            val data = SeriesRepository.reportRecord(seriesId, episodeId, watchedIndex, lockedIndex)
            AoPool.runOnUIThread {
                callback(data)
            }

        }
    }

    /**
     * lockStartSeq is a Long here, while getSeriesDetail takes its lock position as an Int
     * lockIndex.
     */
    fun seriesGetPrice(
        context: Context,
        seriesId: Long,
        lockStartSeq: Long,
        hostUid: String,
        callback: ((AoCodeResult<GetSeriesPriceResponse>) -> Unit),
    ) {
        if (!NetworkUtils.isNetworkAvailable(context)) {
            val data =
                AoCodeResult.failure<GetSeriesPriceResponse>(1)
            callback(data)
            return
        }

        AoPool.executeIO {
            val data = SeriesRepository.seriesGetPrice(
                seriesId,
                lockStartSeq,
                hostUid
            )
            AoPool.runOnUIThread {
                callback(data)
            }
        }
    }

    /**
     * seriesTag is passed through as a Long without checks, following the same offline-then-IO
     * pattern as the other methods.
     */
    fun seriesRecommend(
        context: Context,
        seriesId: Long,
        seriesTag: Long,
        callback: ((AoCodeResult<SeriesRecommendResponse>) -> Unit),
    ) {
        if (!NetworkUtils.isNetworkAvailable(context)) {
            val data =
                AoCodeResult.failure<SeriesRecommendResponse>(1)
            callback(data)
            return
        }

        AoPool.executeIO {
            val data = SeriesRepository.seriesRecommend(
                seriesId,
                seriesTag,
            )
            AoPool.runOnUIThread {
                callback(data)
            }
        }
    }

}
