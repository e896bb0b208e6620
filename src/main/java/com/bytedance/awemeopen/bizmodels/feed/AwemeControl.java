/*
 * Gson model of per-post switches for commenting, forwarding, sharing and showing comments, each
 * with a plain getter and setter.
 */
package com.bytedance.awemeopen.bizmodels.feed;

import com.google.gson.annotations.SerializedName;

public final class AwemeControl {
    /**
     * All four flags start true, so a key missing from the JSON leaves that action allowed; only
     * an explicit false disables it.
     */
    @SerializedName(value = "can_comment")
    private boolean canComment = true;

    @SerializedName(value = "can_forward")
    private boolean canForward = true;

    @SerializedName(value = "can_share")
    private boolean canShare = true;

    @SerializedName(value = "can_show_comment")
    private boolean canShowComment = true;

    public final boolean getCanComment() {
        return this.canComment;
    }

    public final boolean getCanForward() {
        return this.canForward;
    }

    public final boolean getCanShare() {
        return this.canShare;
    }

    public final boolean getCanShowComment() {
        return this.canShowComment;
    }

    public final void setCanComment(boolean canComment) {
        this.canComment = canComment;
    }

    public final void setCanForward(boolean canForward) {
        this.canForward = canForward;
    }

    public final void setCanShare(boolean canShare) {
        this.canShare = canShare;
    }

    public final void setCanShowComment(boolean canShowComment) {
        this.canShowComment = canShowComment;
    }
}
