package com.bytedance.awemeopen.biz.carplay.comment;

import android.content.Context;

import com.bytedance.awemeopen.biz.carplay.comment.data.CommentReplyButton;

import java.util.List;

/**
 * What the comment rows ask of the list that shows them.
 */
public interface CommentListViewCallback {
    /**
     * True on a card page, where images do not open and the footer is smaller.
     */
    boolean isCardPage();

    /**
     * The page the comments belong to, or null before one is set.
     */
    CommentPageParam getPageParam();

    void onClickImage(Context context, List<String> urls);

    void onClickReplyButton(CommentReplyButton replyButton);
}
