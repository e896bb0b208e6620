/*
 * Keeps two related lists for a comment thread. data holds one CommentData per top-level comment,
 * and adapterData is a flat list of top-level comments, their replies and reply buttons in the
 * order they were added. addComments appends a page and adds a reply button where the reply total
 * exceeds the replies delivered. addReplyComments later inserts fetched replies at a button's
 * position, using the button's stored index into data. clear empties both lists together, and the
 * lookups scan adapterData one entry at a time.
 */
package com.bytedance.awemeopen.biz.carplay.comment.data

import com.bytedance.awemeopen.bizmodels.comment.Comment
import com.bytedance.awemeopen.bizmodels.comment.CommentViewHolderParam
import java.util.concurrent.CopyOnWriteArrayList

class CommentDataManager {

    val adapterData: MutableList<Comment> by lazy {
        mutableListOf()
    }

    val data: CopyOnWriteArrayList<CommentData> by lazy {
        CopyOnWriteArrayList()
    }

    /**
     * Flips userDigged between 0 and 1 and moves diggCount one step the same way; for example,
     * userDigged 1 with count 5 becomes 0 with count 4.
     */
    private fun updateDigg(comment: Comment) {
        val userDigg = comment.userDigged == 1
        val diffCount = if (userDigg) -1 else 1
        comment.userDigged = if (userDigg) 0 else 1
        comment.diggCount = comment.diggCount + diffCount
    }

    fun addComments(comments: List<Comment>) {
        comments.forEach { comment ->
            // 1 marks a top-level comment
            comment.commentType = 1
            val commentData = CommentData(comment)
            // A comment equal to one already in data is skipped, so an overlapping page adds no
            // duplicates.
            if (data.contains(commentData)) {
                return@forEach
            }
            data.add(commentData)
            adapterData.add(comment)

            val replyComments = comment.replyComments ?: emptyList()
            val replyCommentDataUpdateSize = replyComments.size
            if (replyCommentDataUpdateSize > 0) {
                replyComments.forEach { replyComment ->
                    // 2 marks a reply comment
                    replyComment.commentType = 2
                    if (!commentData.replyComments.contains(replyComment)) {
                        commentData.replyComments.add(replyComment)
                        adapterData.add(replyComment)
                    }
                }
            }
            // Replies not delivered inline, for example a total of 5 minus 2 delivered leaves 3,
            // get a button. Its index is data.size - 1 because this comment was just appended to
            // data.
            val leftUnshowReplyComments = comment.replyCommentTotal - replyCommentDataUpdateSize
            if (leftUnshowReplyComments > 0) {
                val commentReplyButton = CommentReplyButton(comment, data.size - 1)
                commentData.replyButton = commentReplyButton
                adapterData.add(commentReplyButton)
            }
        }
    }

    /**
     * Does nothing unless position holds a CommentReplyButton whose index is valid in data. The
     * replies go in at that position, which moves the button after them.
     */
    fun addReplyComments(position: Int, replyComments: List<Comment>) {
        if (position < 0 || position >= adapterData.size) {
            return
        }
        val replyButtonComment = adapterData[position]
        if (replyButtonComment !is CommentReplyButton) {
            return
        }
        val dataIndex = replyButtonComment.index
        if (dataIndex < 0 || dataIndex >= data.size) {
            return
        }
        val commentData = data[dataIndex]
        replyComments.forEach { replyComment ->
            replyComment.commentType = 2
            if (!commentData.replyComments.contains(replyComment)) {
                commentData.replyComments.add(replyComment)
            }
        }
        adapterData.addAll(position, replyComments)
    }

    fun clear() {
        data.clear()
        adapterData.clear()
    }

    /**
     * Returns the adapterData position of the button for a data index, or -1 if that comment has
     * no button.
     */
    fun getReplyButtonPosition(index: Int): Int {
        for (i in 0 until adapterData.size) {
            val comment = adapterData[i]
            if (comment is CommentReplyButton && index == comment.index) {
                return i
            }
        }
        return -1
    }

    fun getReplyComments(index: Int): MutableList<Comment>? {
        if (index < 0 || index >= data.size) {
            return null
        }
        return data[index].replyComments
    }

    /**
     * Only adapterData shrinks; the CommentData reply lists keep these replies.
     */
    fun removeReplyComments(comments: List<Comment>) {
        adapterData.removeAll(comments)
    }

    fun resetCommentViewHolderParam() {
        data.forEach { commentData ->
            commentData.comment.commentViewHolderParam = CommentViewHolderParam()
            commentData.replyComments.forEach { replyComment ->
                replyComment.commentViewHolderParam = CommentViewHolderParam()
            }
        }
    }

    /**
     * return position
     */
    fun updateDigg(cid: String, digg: Boolean): Int {
        var position = -1
        if (adapterData.isEmpty()) {
            return position
        }
        for (i in 0 until adapterData.size) {
            if (adapterData[i].cid != cid) {
                continue
            }
            position = i
            break
        }
        // Position is the first match by cid, or -1. The like is toggled only when digg is true,
        // so passing false only finds the comment.
        if (position != -1 && digg) {
            updateDigg(adapterData[position])
        }
        return position
    }
}
