/*
 * Binds a CommentReplyButton to its row: buttonStatus picks the label and which arrow shows, and a
 * click hands the button back through the list callback.
 */
package com.bytedance.awemeopen.biz.carplay.comment.view.holder

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.awemeopen.biz.carplay.R
import com.bytedance.awemeopen.biz.carplay.base.utils.NoDoubleClickListener
import com.bytedance.awemeopen.biz.carplay.comment.CommentListViewCallback
import com.bytedance.awemeopen.biz.carplay.comment.data.CommentReplyButton

/**
 * Row of a reply button: "expand N replies", "expand more", "collapse", or a loading view while a
 * request is in flight.
 */
class CommentReplyButtonViewHolder(itemView: View, val callback: CommentListViewCallback) :
    RecyclerView.ViewHolder(itemView) {

    private val buttonLayout: View? = itemView.findViewById(R.id.layout_reply_comment_button)
    private val loadingLayout: View? = itemView.findViewById(R.id.layout_reply_comment_loading)
    private val titleView: TextView? = itemView.findViewById(R.id.tv_reply_comment_title)
    private val expandIcon: View? = itemView.findViewById(R.id.img_reply_comment_expand)
    private val collapseIcon: View? = itemView.findViewById(R.id.img_reply_comment_collapse)

    fun bind(replyButton: CommentReplyButton) {
        val res = itemView.resources
        val loading = replyButton.buttonStatus == 3
        loadingLayout?.visibility = if (loading) View.VISIBLE else View.GONE
        // INVISIBLE rather than GONE keeps the button's space, so the row keeps its height while
        // loading.
        buttonLayout?.visibility = if (loading) View.INVISIBLE else View.VISIBLE
        // Status 3 matches no branch, so the title and arrows keep whatever an earlier bind set on
        // this holder.
        when (replyButton.buttonStatus) {
            0 -> {
                // The count is leftCount: with 10 replies in total and 2 shown, the label gets 8.
                titleView?.text = res.getString(R.string.aoc_reply_comment_expand, replyButton.leftCount())
                expandIcon?.visibility = View.VISIBLE
                collapseIcon?.visibility = View.GONE
            }
            1 -> {
                titleView?.text = res.getString(R.string.aoc_reply_comment_expand_more)
                expandIcon?.visibility = View.VISIBLE
                collapseIcon?.visibility = View.GONE
            }
            2 -> {
                titleView?.text = res.getString(R.string.aoc_reply_comment_collapse)
                expandIcon?.visibility = View.GONE
                collapseIcon?.visibility = View.VISIBLE
            }
        }
        (buttonLayout ?: itemView).setOnClickListener(NoDoubleClickListener {
            callback.onClickReplyButton(replyButton)
        })
    }
}
