/*
 * Holds the decoded reply to a series watch-record request. It adds a log id, an extra string and
 * a list of OpenAlbumInfo records to the ApiResult base, and each record decodes its own album
 * JSON only when asked.
 */
package com.bytedance.awemeopen.domain.series;

import com.google.gson.annotations.SerializedName;

import com.bytedance.awemeopen.bizmodels.base.ApiResult;

import java.util.List;

public final class GetSeriesWatchRecordResponse extends ApiResult {

    @SerializedName("log_id")
    private String logId = "";

    @SerializedName("extra")
    private String extra = "";

    /**
     * Read from the singular key "record". It has no initializer, so it is null until it is set or
     * filled from JSON.
     */
    @SerializedName("record")
    private List<OpenAlbumInfo> records;

    public final String getLogId() {
        return logId;
    }

    public final void setLogId(String logId) {
        this.logId = logId;
    }

    public final String getExtra() {
        return extra;
    }

    public final void setExtra(String extra) {
        this.extra = extra;
    }

    public final List<OpenAlbumInfo> getRecords() {
        return records;
    }

    public final void setRecords(List<OpenAlbumInfo> records) {
        this.records = records;
    }
}
