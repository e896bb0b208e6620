/*
 * onSuccess receives a CommentDelResult and onFail an Exception; implementers supply both.
 */
package com.bytedance.awemeopen.common.service.comment;

import com.bytedance.awemeopen.bizmodels.comment.CommentDelResult;

/**
 * Result of deleting a comment.
 */
public interface CommentDelCallback {
    void onSuccess(CommentDelResult data);

    void onFail(Exception e);
}
