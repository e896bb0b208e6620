/*
 * onSuccess receives the CommentCreateResult of a published comment and onFail an Exception;
 * implementers supply both.
 */
package com.bytedance.awemeopen.common.service.comment;

import com.bytedance.awemeopen.bizmodels.comment.CommentCreateResult;

/**
 * Result of publishing a comment.
 */
public interface CommentPublishCallback {
    void onSuccess(CommentCreateResult data);

    void onFail(Exception e);
}
