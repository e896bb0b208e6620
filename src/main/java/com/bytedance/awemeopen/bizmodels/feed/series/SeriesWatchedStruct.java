/*
 * Carries one page of the viewer's watched series as Gson reads it from a response, with a cursor,
 * a has_more flag, and a status code and message.
 */
package com.bytedance.awemeopen.bizmodels.feed.series;

import com.google.gson.annotations.SerializedName;

import com.bytedance.awemeopen.bizmodels.base.ApiResult;

import java.util.List;

public final class SeriesWatchedStruct extends ApiResult {

    @SerializedName("cursor")
    private long cursor;

    @SerializedName("status_code")
    private int statusCode;

    @SerializedName("watched_series_with_ma")
    private List<WatchedSeriesWithMa> watchedSeriesWithMa;

    @SerializedName("status_msg")
    private final String statusMsg;

    @SerializedName("has_more")
    private final int hasMore;

    /**
     * Gson runs this constructor before filling fields, so a response without has_more reports 1
     * rather than 0, and one without status_msg reports an empty string.
     */
    public SeriesWatchedStruct() {
        this.statusMsg = "";
        this.hasMore = 1;
    }

    public final long getCursor() {
        return this.cursor;
    }

    public final int getHasMore() {
        return this.hasMore;
    }

    public final int getStatusCode() {
        return this.statusCode;
    }

    public final String getStatusMsg() {
        return this.statusMsg;
    }

    public final List<WatchedSeriesWithMa> getWatchedSeriesWithMa() {
        return this.watchedSeriesWithMa;
    }
}
