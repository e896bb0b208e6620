package com.bytedance.awemeopen.domain.series;

import b5.c_2;

import com.bytedance.awemeopen.bizmodels.base.ApiResult;

import java.util.List;

/**
 * homeInfo is null until set while logId and extra start as "", so only the list needs a null
 * check.
 */
public final class GetSeriesHomePageResponse extends ApiResult {

    @c_2("log_id")
    private String logId = "";
    @c_2("extra")
    private String extra = "";
    @c_2("home_page")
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
