package com.bytedance.awemeopen.biz.carplay.comment

import android.content.Context
import com.bytedance.awemeopen.biz.carplay.comment.data.CommentReplyButton

/**
 * What the comment rows ask of the list that shows them.
 */
interface CommentListViewCallback {
    /**
     * True on a card page, where images do not open and the footer is smaller.
     */
    fun isCardPage(): Boolean

    fun onClickImage(context: Context, urls: List<String>?)

    fun onClickReplyButton(replyButton: CommentReplyButton)
}
