/*
 * Holds one page of an author's Aweme list as Gson builds it from the SerializedName keys, on top
 * of the fields inherited from ApiResult. Paging state is made of has_more and three cursors:
 * cursor, max_cursor and min_cursor. The accessors only read and write fields and do no checks.
 */
package com.bytedance.awemeopen.domain.author;

import com.google.gson.annotations.SerializedName;

import com.bytedance.awemeopen.bizmodels.base.ApiResult;
import com.bytedance.awemeopen.bizmodels.feed.Aweme;
import com.bytedance.awemeopen.bizmodels.feed.LogPb;

import java.util.List;

public final class ArticleList extends ApiResult {
    /**
     * All three cursors are strings here, unlike the long cursor in CollectListResult, so no
     * numeric parsing happens in this class.
     */
    @SerializedName("cursor")
    private String cursor;
    /**
     * Gson leaves this false when has_more is missing.
     */
    @SerializedName("has_more")
    private boolean hasMore;
    /**
     * Stays null rather than empty when the JSON has no aweme_list key.
     */
    @SerializedName("aweme_list")
    private List<Aweme> list;
    @SerializedName("log_pb")
    private LogPb logPb;
    @SerializedName("max_cursor")
    private String maxCursor;
    @SerializedName("min_cursor")
    private String minCursor;

    public final String getCursor() {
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

    public final String getMaxCursor() {
        return this.maxCursor;
    }

    public final String getMinCursor() {
        return this.minCursor;
    }

    public final void setCursor(String cursor) {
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

    public final void setMaxCursor(String maxCursor) {
        this.maxCursor = maxCursor;
    }

    public final void setMinCursor(String minCursor) {
        this.minCursor = minCursor;
    }
}
