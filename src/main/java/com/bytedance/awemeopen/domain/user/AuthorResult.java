package com.bytedance.awemeopen.domain.user;

import com.google.gson.annotations.SerializedName;

import com.bytedance.awemeopen.bizmodels.base.ApiResult;
import com.bytedance.awemeopen.bizmodels.feed.LogPb;
import com.bytedance.awemeopen.bizmodels.profile.User;

/**
 * ApiResult response carrying the parts under the "user" and "log_pb" keys named in the SerializedName
 * annotations.
 */
public final class AuthorResult extends ApiResult {

    @SerializedName("log_pb")
    private LogPb logPb;

    @SerializedName("user")
    private User user;

    public final LogPb getLogPb() {
        return this.logPb;
    }

    public final User getUser() {
        return this.user;
    }

    public final void setLogPb(LogPb logPb) {
        this.logPb = logPb;
    }

    public final void setUser(User user) {
        this.user = user;
    }
}
