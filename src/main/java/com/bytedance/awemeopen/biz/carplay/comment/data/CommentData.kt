/*
 * Wraps one top-level comment with its optional reply button and the replies kept under it.
 */
package com.bytedance.awemeopen.biz.carplay.comment.data

import com.bytedance.awemeopen.bizmodels.comment.Comment

class CommentData(var comment: Comment) {

    var replyButton: CommentReplyButton? = null
    var replyComments: MutableList<Comment> = mutableListOf()

    /**
     * Equality and hash use only the wrapped comment, so a wrapper with different replies still
     * counts as already present in the manager's contains checks.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != CommentData::class.java) return false
        other as CommentData
        if (comment != other.comment) return false
        return true
    }

    override fun hashCode(): Int {
        return comment.hashCode()
    }
}
