/*
 * Keeps a process-wide, in-memory map from series id to SeriesInfo. Each store replaces any
 * earlier entry and posts the info to SeriesEntrance's live data.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.watch.series.detail

import com.bytedance.awemeopen.biz.carplay.feed.activity.series.personal.entrance.SeriesEntrance
import com.bytedance.awemeopen.bizmodels.feed.series.SeriesInfo

object PlayRecordUtil {
    private val playRecord: MutableMap<String, SeriesInfo> = mutableMapOf()
    fun getPlayRecode(seriesId: String): SeriesInfo? {
        return playRecord[seriesId]
    }

    /**
     * Callers here pass info whose watchedEpisode is already set.
     */
    fun setPlayRecode(seriesId: String, series: SeriesInfo) {
        playRecord[seriesId] = series
        SeriesEntrance.seriesInfo.postValue(series)
    }
}
