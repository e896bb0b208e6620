/*
 * Carries one page of series as Gson reads it from a response, with a cursor and a has_more flag
 * for paging plus a status code and message.
 */
package com.bytedance.awemeopen.bizmodels.feed.series;

import com.google.gson.annotations.SerializedName;

import com.bytedance.awemeopen.bizmodels.base.ApiResult;

import java.util.List;

public final class SeriesPaidStruct extends ApiResult {

    @SerializedName("content_infos")
    private List<SeriesInfo> contentInfos;

    @SerializedName("cursor")
    private long cursor;

    @SerializedName("has_more")
    private int hasMore;

    @SerializedName("status_code")
    private int statusCode;

    @SerializedName("status_msg")
    private final String statusMsg;

    /**
     * Gson calls this no-arg constructor before filling fields, so status_msg reads as an empty
     * string, not null, when absent; has_more, cursor and status_code default to 0.
     */
    public SeriesPaidStruct() {
        this.statusMsg = "";
    }

    public final List<SeriesInfo> getContentInfos() {
        return this.contentInfos;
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
}
