/*
 * Carries the series tab response: the list of content-type tabs, play info, hot series, watched
 * series, a WatchedSeriesWithMa list and a status code. Gson fills it from the response JSON,
 * since the class has no setters.
 */
package com.bytedance.awemeopen.bizmodels.feed.series;

import com.google.gson.annotations.SerializedName;

import com.bytedance.awemeopen.bizmodels.base.ApiResult;

import java.util.List;

public final class SeriesTabStruct extends ApiResult {

    /**
     * Typed as Object, so Gson builds the elements as generic maps, lists, strings, numbers or
     * booleans rather than model classes.
     */
    @SerializedName("hot_series_infos")
    private List<Object> hotSeriesInfo;

    @SerializedName("series_play_info")
    private List<SeriesPlayInfo> seriesPlayInfo;

    /**
     * The field name differs from its JSON key, content_type_list.
     */
    @SerializedName("content_type_list")
    private List<SeriesTab> seriesTabInfo;

    @SerializedName("status_code")
    private int statusCode;

    @SerializedName("watched_series_infos")
    private List<SeriesInfo> watchedSeriesInfo;

    @SerializedName("watched_series_with_ma")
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
