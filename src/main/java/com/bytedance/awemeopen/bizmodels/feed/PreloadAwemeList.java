/*
 * Models a feed response that Gson fills from JSON: the "aweme_list" array becomes a list of Aweme
 * objects, next to status and error codes, a message, a LogPb with the impression id, a request id
 * and filter items. It extends ApiResult, so it also carries whatever that base class declares.
 * The accessors only read and replace fields, with no validation.
 */
package com.bytedance.awemeopen.bizmodels.feed;

import com.google.gson.annotations.SerializedName;

import com.bytedance.awemeopen.bizmodels.base.ApiResult;

import java.util.List;

public final class PreloadAwemeList extends ApiResult {
    @SerializedName("aweme_list")
    private List<Aweme> items;
    @SerializedName("status_code")
    private int status_code;
    @SerializedName("status_msg")
    private String status_msg;
    @SerializedName("log_pb")
    private LogPb logPb;
    /**
     * Field is named requestId, while its SerializedName value is "rid".
     */
    @SerializedName("rid")
    private String requestId;
    /**
     * Kept separately from status_code; both default to 0 when their keys are absent.
     */
    @SerializedName("error_code")
    private int error_code;
    /**
     * Read as a plain int flag; when "refresh_clear" is missing it is 0.
     */
    @SerializedName("refresh_clear")
    private int refreshClear;
    @SerializedName("content_sdk_filter_items")
    private ContentSdkFilterItems contentSdkFilterItems;

    public final ContentSdkFilterItems getContentSdkFilterItems() {
        return this.contentSdkFilterItems;
    }

    public final void setContentSdkFilterItems(ContentSdkFilterItems contentSdkFilterItems) {
        this.contentSdkFilterItems = contentSdkFilterItems;
    }

    public final List<Aweme> getItems() {
        return this.items;
    }

    public final void setItems(List<Aweme> items) {
        this.items = items;
    }

    public final int getStatus_code() {
        return this.status_code;
    }

    public final void setStatus_code(int status_code) {
        this.status_code = status_code;
    }

    public final String getStatus_msg() {
        return this.status_msg;
    }

    public final void setStatus_msg(String status_msg) {
        this.status_msg = status_msg;
    }

    public final LogPb getLogPb() {
        return this.logPb;
    }

    public final void setLogPb(LogPb logPb) {
        this.logPb = logPb;
    }

    public final String getRequestId() {
        return this.requestId;
    }

    public final void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public final int getError_code() {
        return this.error_code;
    }

    public final void setError_code(int error_code) {
        this.error_code = error_code;
    }

    public final int getRefreshClear() {
        return this.refreshClear;
    }

    public final void setRefreshClear(int refreshClear) {
        this.refreshClear = refreshClear;
    }
}
