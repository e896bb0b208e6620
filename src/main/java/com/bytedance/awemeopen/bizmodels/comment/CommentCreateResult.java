/*
 * Gson response model for creating a comment: the ApiResult base fields plus the Comment under the
 * JSON key "comment", which stays null when that key is absent.
 */
package com.bytedance.awemeopen.bizmodels.comment;

import com.google.gson.annotations.SerializedName;

import com.bytedance.awemeopen.bizmodels.base.ApiResult;

public final class CommentCreateResult extends ApiResult {
    @SerializedName(value = "comment")
    private Comment comment;

    public final Comment getComment() {
        return this.comment;
    }

    public final void setComment(Comment comment) {
        this.comment = comment;
    }
}
