/*
 * Subclasses BaseCommentViewHolder without adding members, forwarding the item view and callback
 * unchanged.
 */
package com.bytedance.awemeopen.biz.carplay.comment.view.holder

import android.view.View
import com.bytedance.awemeopen.biz.carplay.comment.CommentListViewCallback

class CommentReplyViewHolder(itemView: View, callback: CommentListViewCallback) :
    BaseCommentViewHolder(itemView, callback)
