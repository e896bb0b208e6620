/*
 * Gson model for one page of comments, on top of the ApiResult base fields. It holds the Comment
 * list together with paging fields (cursor, has_more), a total count and several hotsoon fields.
 * Every field maps to the JSON key in its annotation and has a plain getter and setter.
 */
package com.bytedance.awemeopen.bizmodels.comment;

import com.google.gson.annotations.SerializedName;

import com.bytedance.awemeopen.bizmodels.base.ApiResult;

import java.util.List;

public final class CommentList extends ApiResult {
    /**
     * Null when the response has no "comments" key; callers must check before iterating.
     */
    @SerializedName(value = "comments")
    private List<Comment> items;

    /**
     * Defaults to 0 when the key is missing, and is stored as long rather than int.
     */
    @SerializedName(value = "cursor")
    private long cursor;

    @SerializedName(value = "has_more")
    private boolean hasMore;

    @SerializedName(value = "hotsoon_filtered_count")
    private int hotsoonFilteredCount;

    /**
     * Unlike hasMore, this flag is an int, so callers compare it to numbers, not to true or false.
     */
    @SerializedName(value = "hotsoon_has_more")
    private int hotsoonHasMore;

    @SerializedName(value = "hotsoon_text")
    private String hotsoonText;

    @SerializedName(value = "reply_style")
    private int replyStyle;

    @SerializedName(value = "total")
    private int total;

    public final long getCursor() {
        return this.cursor;
    }

    public final boolean getHasMore() {
        return this.hasMore;
    }

    public final int getHotsoonFilteredCount() {
        return this.hotsoonFilteredCount;
    }

    public final int getHotsoonHasMore() {
        return this.hotsoonHasMore;
    }

    public final String getHotsoonText() {
        return this.hotsoonText;
    }

    /**
     * Returns the stored list itself, so changes made through the returned list also change this
     * object.
     */
    public final List<Comment> getItems() {
        return this.items;
    }

    public final int getReplyStyle() {
        return this.replyStyle;
    }

    public final int getTotal() {
        return this.total;
    }

    public final void setCursor(long cursor) {
        this.cursor = cursor;
    }

    public final void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public final void setHotsoonFilteredCount(int hotsoonFilteredCount) {
        this.hotsoonFilteredCount = hotsoonFilteredCount;
    }

    public final void setHotsoonHasMore(int hotsoonHasMore) {
        this.hotsoonHasMore = hotsoonHasMore;
    }

    public final void setHotsoonText(String hotsoonText) {
        this.hotsoonText = hotsoonText;
    }

    public final void setItems(List<Comment> items) {
        this.items = items;
    }

    public final void setReplyStyle(int replyStyle) {
        this.replyStyle = replyStyle;
    }

    public final void setTotal(int total) {
        this.total = total;
    }
}
