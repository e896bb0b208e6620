package com.bytedance.awemeopen.common.service.comment;

import com.bytedance.awemeopen.bizmodels.comment.CommentList;

/**
 * Result of a page of comments or replies.
 */
public interface CommentListCallback {
    void onSuccess(CommentList data);

    void onFail(Exception e);
}
