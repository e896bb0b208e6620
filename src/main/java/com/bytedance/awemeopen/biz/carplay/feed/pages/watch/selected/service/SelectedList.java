/*
 * Holds a selected-list API response as parsed by Gson: paging cursors, a has-more flag, the video
 * list and logging data, on top of the base result fields. Gson fills the private fields through
 * their @SerializedName keys, so renaming a Java field does not change the JSON key it reads.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.watch.selected.service;

import com.google.gson.annotations.SerializedName;

import com.bytedance.awemeopen.bizmodels.base.ApiResult;
import com.bytedance.awemeopen.bizmodels.feed.Aweme;
import com.bytedance.awemeopen.bizmodels.feed.LogPb;

import java.util.List;

public final class SelectedList extends ApiResult {
    /**
     * Cursors are typed as String, so any numeric handling is up to the caller.
     */
    @SerializedName("cursor")
    private String cursor;

    /**
     * Stays false when the key is absent from the JSON, since a primitive boolean defaults to
     * false.
     */
    @SerializedName("has_more")
    private boolean hasMore;

    @SerializedName("max_cursor")
    private String maxCursor;

    @SerializedName("min_cursor")
    private String minCursor;

    /**
     * Left null when the response has no aweme_list key, so check it before iterating.
     */
    @SerializedName("aweme_list")
    private List<Aweme> list;

    @SerializedName("log_pb")
    private LogPb logPb;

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
