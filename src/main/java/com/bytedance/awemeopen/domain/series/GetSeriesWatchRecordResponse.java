package com.bytedance.awemeopen.domain.series;

import b5.c_2;

import com.bytedance.awemeopen.bizmodels.base.ApiResult;

import java.util.List;

/**
 * logId and extra start as empty strings, but records starts null, so check getRecords() for null
 * before iterating.
 */
public final class GetSeriesWatchRecordResponse extends ApiResult {

    @c_2("log_id")
    private String logId = "";

    @c_2("extra")
    private String extra = "";

    @c_2("record")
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
