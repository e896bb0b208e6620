/*
 * Holds the decoded reply to a series report-record call, adding to the ApiResult base only a log
 * id that starts empty.
 */
package com.bytedance.awemeopen.domain.series;

import com.google.gson.annotations.SerializedName;

import com.bytedance.awemeopen.bizmodels.base.ApiResult;

public final class SeriesReportRecordResponse extends ApiResult {

    @SerializedName("log_id")
    private String logId = "";

    public final String getLogId() {
        return this.logId;
    }

    public final void setLogId(String logId) {
        this.logId = logId;
    }
}
