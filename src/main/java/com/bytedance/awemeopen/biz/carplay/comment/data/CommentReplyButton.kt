package com.bytedance.awemeopen.biz.carplay.comment.data

import com.bytedance.awemeopen.bizmodels.comment.Comment

/**
 * The "more replies" row under a top-level comment. It sits in the adapter list as a Comment of
 * type 11, and index is the position of its comment in CommentDataManager.data.
 *
 * buttonStatus: 0 replies not expanded yet, 1 more replies to expand, 2 all shown (tap collapses),
 * 3 a request is in flight.
 */
class CommentReplyButton(val comment: Comment, val index: Int) : Comment() {

    /** Id of the comment whose replies this button loads. */
    val commentId: String? = comment.cid

    /** Replies shown with the comment from the start; collapsing returns to this many. */
    val topSize: Int = comment.replyComments?.size ?: 0

    /** Replies shown now. */
    var expandSize: Int = topSize

    /** Ids of the replies shown from the start, so the server leaves them out of later pages. */
    val topIds: String = comment.replyComments?.mapNotNull { it.cid }?.joinToString(",") ?: ""

    var cursor: Long = topSize.toLong()

    var isHasMore: Boolean = true

    var buttonStatus: Int = 0

    init {
        commentType = 11
        replyCommentTotal = comment.replyCommentTotal
    }

    fun addExpandSize(size: Int) {
        expandSize += size
    }

    /**
     * Replies not shown yet, as the button's label counts them.
     */
    fun leftCount(): Int = (replyCommentTotal - expandSize).coerceAtLeast(0)
}
