/*
 * Holds one feed page as Gson reads it. The inherited err_no and err_tips give its status, and
 * status_code and status_msg are kept as separate fields beside them. extra_info comes as a JSON
 * string that FeedListExtraInfoAsStringAdapter turns into a FeedListExtraInfo. That object carries
 * the token check, read through getExtraInfo.
 */
package com.bytedance.awemeopen.bizmodels.feed;

import com.bytedance.awemeopen.bizmodels.base.ApiResult;
import com.bytedance.awemeopen.bizmodels.repo.Boolean2IntAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A page of a feed: the items under aweme_list, whether more follow (has_more, sent as a boolean or
 * a number and read as 1 or 0), the cursors for the next page, and the list's extra info.
 */
public class FeedItemList extends ApiResult {

    /**
     * Null when aweme_list is absent, not an empty list.
     */
    @SerializedName("aweme_list")
    private List<Aweme> items;

    @JsonAdapter(Boolean2IntAdapter.class)
    @SerializedName("has_more")
    private int hasMore;

    /**
     * Each cursor key is read on its own. One missing from the answer stays 0 while the others
     * keep their values.
     */
    @SerializedName("cursor")
    private long cursor;

    @SerializedName("min_cursor")
    private long minCursor;

    @SerializedName("max_cursor")
    private long maxCursor;

    /**
     * Separate from the inherited errNo. Gson fills each from its own key, and neither getter
     * looks at the other.
     */
    @SerializedName("status_code")
    private int status_code;

    @SerializedName("status_msg")
    private String status_msg;

    @SerializedName("log_pb")
    private LogPb logPb;

    /**
     * Null when extra_info is absent, since the adapter only runs for a key that is present.
     */
    @JsonAdapter(FeedListExtraInfoAsStringAdapter.class)
    @SerializedName("extra_info")
    private FeedListExtraInfo extraInfo;

    /**
     * Null unless the answer lists filtered items.
     */
    @SerializedName("content_sdk_filter_items")
    private ContentSdkFilterItems contentSdkFilterItems;

    /**
     * Read from the rid key, although the field and its accessors say requestId.
     */
    @SerializedName("rid")
    private String requestId;

    /**
     * Stays 0 when refresh_clear is absent.
     */
    @SerializedName("refresh_clear")
    private int refreshClear;

    public List<Aweme> getItems() {
        return this.items;
    }

    public void setItems(List<Aweme> items) {
        this.items = items;
    }

    public int getHasMore() {
        return this.hasMore;
    }

    public void setHasMore(int hasMore) {
        this.hasMore = hasMore;
    }

    public long getCursor() {
        return this.cursor;
    }

    public void setCursor(long cursor) {
        this.cursor = cursor;
    }

    public long getMinCursor() {
        return this.minCursor;
    }

    public void setMinCursor(long minCursor) {
        this.minCursor = minCursor;
    }

    public long getMaxCursor() {
        return this.maxCursor;
    }

    public void setMaxCursor(long maxCursor) {
        this.maxCursor = maxCursor;
    }

    public int getStatus_code() {
        return this.status_code;
    }

    public void setStatus_code(int status_code) {
        this.status_code = status_code;
    }

    public String getStatus_msg() {
        return this.status_msg;
    }

    public void setStatus_msg(String status_msg) {
        this.status_msg = status_msg;
    }

    public LogPb getLogPb() {
        return this.logPb;
    }

    public void setLogPb(LogPb logPb) {
        this.logPb = logPb;
    }

    public FeedListExtraInfo getExtraInfo() {
        return this.extraInfo;
    }

    public void setExtraInfo(FeedListExtraInfo extraInfo) {
        this.extraInfo = extraInfo;
    }

    public ContentSdkFilterItems getContentSdkFilterItems() {
        return this.contentSdkFilterItems;
    }

    public void setContentSdkFilterItems(ContentSdkFilterItems contentSdkFilterItems) {
        this.contentSdkFilterItems = contentSdkFilterItems;
    }

    public String getRequestId() {
        return this.requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public int getRefreshClear() {
        return this.refreshClear;
    }

    public void setRefreshClear(int refreshClear) {
        this.refreshClear = refreshClear;
    }

}
