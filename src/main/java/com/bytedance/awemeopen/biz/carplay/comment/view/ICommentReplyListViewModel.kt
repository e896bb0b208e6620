package com.bytedance.awemeopen.biz.carplay.comment.view

import com.bytedance.awemeopen.biz.carplay.comment.data.CommentReplyButton
import com.bytedance.awemeopen.bizmodels.comment.Comment

/**
 * Receives the replies a reply button shows or hides, and the button's status changes.
 */
interface ICommentReplyListViewModel {
    fun onExpandReplyList(replyButton: CommentReplyButton, commentList: List<Comment>?)

    fun onCollapseReplyList(replyButton: CommentReplyButton, commentList: List<Comment>?)

    fun onReplayButtonChanged(replyButton: CommentReplyButton)
}
