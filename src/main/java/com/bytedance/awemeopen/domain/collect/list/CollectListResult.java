/*
 * Holds one page of collected Aweme items, which Gson fills from the cursor, has_more, aweme_list,
 * log_pb and status_code keys on top of ApiResult. Unlike ArticleList, the cursor here is a long,
 * so a missing key leaves it at 0 and not null. toString combines these fields with the inherited
 * errNo and errTips.
 */
package com.bytedance.awemeopen.domain.collect.list;

import com.google.gson.annotations.SerializedName;

import com.bytedance.awemeopen.bizmodels.base.ApiResult;
import com.bytedance.awemeopen.bizmodels.feed.Aweme;
import com.bytedance.awemeopen.bizmodels.feed.LogPb;

import java.util.List;

public final class CollectListResult extends ApiResult {
    @SerializedName("cursor")
    private long cursor;
    @SerializedName("has_more")
    private boolean hasMore;
    @SerializedName("aweme_list")
    private List<Aweme> list;
    @SerializedName("log_pb")
    private LogPb logPb;
    /**
     * Kept apart from the inherited error number. The accessors keep the underscore from the field
     * name.
     */
    @SerializedName("status_code")
    private int status_code;

    public final long getCursor() {
        return this.cursor;
    }

    public final boolean getHasMore() {
        return this.hasMore;
    }

    public final List<Aweme> getList() {
        return this.list;
    }

    public final LogPb getLogPb() {
        return this.logPb;
    }

    public final int getStatus_code() {
        return this.status_code;
    }

    public final void setCursor(long cursor) {
        this.cursor = cursor;
    }

    public final void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public final void setList(List<Aweme> list) {
        this.list = list;
    }

    public final void setLogPb(LogPb logPb) {
        this.logPb = logPb;
    }

    public final void setStatus_code(int status_code) {
        this.status_code = status_code;
    }

    /**
     * Prints, for example, CollectResult{, status_code=0, cursor=20, has_more=true,
     * aweme_list=[...], errNo=0, errTips='ok'}. The text goes straight from the brace to ",
     * status_code", log_pb is left out, and the list prints through its own toString.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("CollectResult{");
        sb.append(", status_code=");
        sb.append(this.status_code);
        sb.append(", cursor=");
        sb.append(this.cursor);
        sb.append(", has_more=");
        sb.append(this.hasMore);
        sb.append(", aweme_list=");
        sb.append(this.list);
        sb.append(", errNo=");
        sb.append(getErrNo());
        sb.append(", errTips='");
        sb.append(getErrTips());
        sb.append('\'');
        sb.append('}');
        return sb.toString();
    }
}
