/*
 * Gson model for a post's comment permission: whether commenting is allowed, a numeric status and
 * three entry and guide flags, each with a plain getter and setter.
 */
package com.bytedance.awemeopen.bizmodels.feed;

import com.google.gson.annotations.SerializedName;

public final class AwemeCommentPermissionInfo {
    /**
     * Starts true, so a response without "can_comment" still allows commenting when Gson builds
     * the object through the no-arg constructor; only an explicit false turns it off. The other
     * fields default to false or 0.
     */
    @SerializedName(value = "can_comment")
    private boolean canComment = true;

    @SerializedName(value = "comment_permission_status")
    private int commentPermissionStatus;

    @SerializedName(value = "item_detail_entry")
    private boolean itemDetailEntry;

    @SerializedName(value = "press_entry")
    private boolean pressEntry;

    @SerializedName(value = "toast_guide")
    private boolean toastGuide;

    public final boolean getCanComment() {
        return this.canComment;
    }

    public final int getCommentPermissionStatus() {
        return this.commentPermissionStatus;
    }

    public final boolean getItemDetailEntry() {
        return this.itemDetailEntry;
    }

    public final boolean getPressEntry() {
        return this.pressEntry;
    }

    public final boolean getToastGuide() {
        return this.toastGuide;
    }

    public final void setCanComment(boolean canComment) {
        this.canComment = canComment;
    }

    public final void setCommentPermissionStatus(int commentPermissionStatus) {
        this.commentPermissionStatus = commentPermissionStatus;
    }

    public final void setItemDetailEntry(boolean itemDetailEntry) {
        this.itemDetailEntry = itemDetailEntry;
    }

    public final void setPressEntry(boolean pressEntry) {
        this.pressEntry = pressEntry;
    }

    public final void setToastGuide(boolean toastGuide) {
        this.toastGuide = toastGuide;
    }
}
