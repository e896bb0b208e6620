package com.bytedance.awemeopen.bizmodels.comment;

import json.JsonField;

import com.bytedance.awemeopen.bizmodels.base.ApiResult;

/**
 * API result carrying the comment returned after creating one.
 */
public final class CommentCreateResult extends ApiResult {
    @JsonField(value = "comment")
    private Comment comment;

    public final Comment getComment() {
        return this.comment;
    }

    public final void setComment(Comment comment) {
        this.comment = comment;
    }
}
