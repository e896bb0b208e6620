/*
 * Gson-mapped home page response. On top of the ApiResult fields it holds a log id and an extra
 * string, both empty by default, and the ChannelInfo entries under home_page.
 */
package com.bytedance.awemeopen.domain.series;

import com.google.gson.annotations.SerializedName;

import com.bytedance.awemeopen.bizmodels.base.ApiResult;

import java.util.List;

public final class GetSeriesHomePageResponse extends ApiResult {

    @SerializedName("log_id")
    private String logId = "";
    @SerializedName("extra")
    private String extra = "";
    /**
     * This list is null when the JSON has no home_page key, so callers must check it before
     * iterating.
     */
    @SerializedName("home_page")
    private List<ChannelInfo> homeInfo;

    public final String getExtra() {
        return this.extra;
    }

    public final List<ChannelInfo> getHomeInfo() {
        return this.homeInfo;
    }

    public final String getLogId() {
        return this.logId;
    }

    public final void setExtra(String extra) {
        this.extra = extra;
    }

    public final void setHomeInfo(List<ChannelInfo> homeInfo) {
        this.homeInfo = homeInfo;
    }

    public final void setLogId(String logId) {
        this.logId = logId;
    }
}
