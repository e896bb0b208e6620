/*
 * Holds the decoded reply to a series recommendation call: the ApiResult base plus one recommended
 * series id as a long and a log id.
 */
package com.bytedance.awemeopen.domain.series;

import com.google.gson.annotations.SerializedName;

import com.bytedance.awemeopen.bizmodels.base.ApiResult;

public final class SeriesRecommendResponse extends ApiResult {

    /**
     * A primitive, so it reads 0 when the reply lacks the key.
     */
    @SerializedName("recommend_series")
    private long recommendSeries;

    @SerializedName("log_id")
    private String logId = "";

    public final String getLogId() {
        return this.logId;
    }

    public final long getRecommendSeries() {
        return this.recommendSeries;
    }

    public final void setLogId(String logId) {
        this.logId = logId;
    }

    public final void setRecommendSeries(long recommendSeries) {
        this.recommendSeries = recommendSeries;
    }
}
