package com.bytedance.awemeopen.bizmodels.feed.series;

import b5.c_2;

import com.bytedance.awemeopen.bizmodels.base.ApiResult;

import java.util.List;

/**
 * There are no setters, and every list starts as null rather than empty.
 */
public final class SeriesTabStruct extends ApiResult {

    /**
     * Elements are typed only as Object, so each one must be cast before use.
     */
    @c_2("hot_series_infos")
    private List<Object> hotSeriesInfo;

    @c_2("series_play_info")
    private List<SeriesPlayInfo> seriesPlayInfo;

    /**
     * Key "content_type_list" fills seriesTabInfo, whose name does not follow the key.
     */
    @c_2("content_type_list")
    private List<SeriesTab> seriesTabInfo;

    @c_2("status_code")
    private int statusCode;

    @c_2("watched_series_infos")
    private List<SeriesInfo> watchedSeriesInfo;

    @c_2("watched_series_with_ma")
    private List<WatchedSeriesWithMa> watchedSeriesWithMa;

    public final List<Object> getHotSeriesInfo() {
        return this.hotSeriesInfo;
    }

    public final List<SeriesPlayInfo> getSeriesPlayInfo() {
        return this.seriesPlayInfo;
    }

    public final List<SeriesTab> getSeriesTabInfo() {
        return this.seriesTabInfo;
    }

    public final int getStatusCode() {
        return this.statusCode;
    }

    public final List<SeriesInfo> getWatchedSeriesInfo() {
        return this.watchedSeriesInfo;
    }

    public final List<WatchedSeriesWithMa> getWatchedSeriesWithMa() {
        return this.watchedSeriesWithMa;
    }
}
