/*
 * Adapts a list of Comment items to a RecyclerView, picking one of three view holders per item
 * from its commentType and leaving the load-more footer to BaseAdapter. Holders are inflated from
 * the layout ids in LayoutConfig, and each one gets the same callback. The callback's isCardPage
 * result switches the footer layout, the blank space below it and the status view height. List
 * diffs go through one shared AsyncDifferConfig whose background and main executors both post to
 * the UI thread. setPartNotSupport stores a flag and at once refreshes the footer's no-more text.
 */
package com.bytedance.awemeopen.biz.carplay.comment.view

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.awemeopen.biz.carplay.R
import com.bytedance.awemeopen.biz.carplay.base.adapter.AsyncDifferConfig
import com.bytedance.awemeopen.biz.carplay.base.adapter.BaseAdapter
import com.bytedance.awemeopen.biz.carplay.base.view.loadmore.LoadMoreStatusLayout
import com.bytedance.awemeopen.biz.carplay.base.view.loadmore.SWCLoadMoreStatusLayout
import com.bytedance.awemeopen.biz.carplay.comment.CommentListViewCallback
import com.bytedance.awemeopen.biz.carplay.comment.data.CommentReplyButton
import com.bytedance.awemeopen.biz.carplay.comment.view.holder.CommentReplyButtonViewHolder
import com.bytedance.awemeopen.biz.carplay.comment.view.holder.CommentReplyViewHolder
import com.bytedance.awemeopen.biz.carplay.comment.view.holder.CommentViewHolder
import com.bytedance.awemeopen.bizmodels.comment.Comment
import com.bytedance.awemeopen.infra.base.log.AoLogger
import com.bytedance.awemeopen.infra.base.task.AoPool
import java.util.concurrent.Executor

class CommentListAdapter(
    var mCallback: CommentListViewCallback,
    val layoutConfig: LayoutConfig,
) : BaseAdapter<Comment, RecyclerView.ViewHolder>(differConfig) {

    /**
     * Read by setLoadMoreStatusLayout to choose the no-more text; set it through setPartNotSupport
     * so the footer text is refreshed too.
     */
    var isNotSupport = false

    // Comment types map directly to view types: 1 = comment, 2 = reply, 11 = reply button
    @SuppressLint("WrongConstant")
    override fun getBasicItemViewType(position: Int): Int {
        // A null item or any other commentType falls through to BaseAdapter's own view type.
        return when (getItem(position)?.commentType) {
            2 -> 2
            1 -> 1
            11 -> 11
            else -> super.getBasicItemViewType(position)
        }
    }

    /**
     * This overload ignores payloads, so every bind is a full rebind, which matches
     * getChangePayload returning null.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Int.MIN_VALUE is the footer view type
        if (getItemViewType(position) == Int.MIN_VALUE) {
            onBindFooterViewHolder(holder)
        } else {
            onBindBasicViewHolder(holder, position)
        }
    }

    override fun onBindBasicViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val model = getItem(position)
        // The safe casts skip a holder whose class does not fit its view type. model!! throws if
        // getItem returns null. Type 11 casts the model to CommentReplyButton, so an item of that
        // type that is not one throws.
        when (getItemViewType(position)) {
            2 -> {
                (holder as? CommentReplyViewHolder)?.bind(model!!)
            }
            11 -> {
                if (holder is CommentReplyButtonViewHolder) {
                    holder.bind(model as CommentReplyButton)
                }
            }
            else -> {
                (holder as? CommentViewHolder)?.bind(model!!)
            }
        }
    }

    override fun onCreateBasicViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Must stay in step with getBasicItemViewType: type 1 and any unknown type both get a
        // CommentViewHolder.
        return when (viewType) {
            2 -> createReplyViewHolder(parent)
            11 -> createReplyButtonViewHolder(parent)
            else -> createCommentViewHolder(parent)
        }
    }

    private fun createCommentViewHolder(parent: ViewGroup): CommentViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            layoutConfig.commentLayoutResId, parent, false
        )
        return CommentViewHolder(view, mCallback)
    }

    private fun createReplyButtonViewHolder(parent: ViewGroup): CommentReplyButtonViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            layoutConfig.commentReplyBtnResId, parent, false
        )
        return CommentReplyButtonViewHolder(view, mCallback)
    }

    private fun createReplyViewHolder(parent: ViewGroup): CommentReplyViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            layoutConfig.commentReplyResId, parent, false
        )
        return CommentReplyViewHolder(view, mCallback)
    }

    override fun createLoadMoreStatusLayout(context: Context): LoadMoreStatusLayout {
        // Card pages use SWCLoadMoreStatusLayout; other pages use BaseAdapter's default layout.
        return if (mCallback.isCardPage()) {
            SWCLoadMoreStatusLayout(context)
        } else {
            super.createLoadMoreStatusLayout(context)
        }
    }

    override fun getLoadStatusFooterBottomBlankHeight(parent: ViewGroup): Int {
        // Card pages get no blank space below the footer.
        if (mCallback.isCardPage()) {
            return 0
        }
        return parent.resources.getDimensionPixelSize(
            R.dimen.aoc_feed_replay_item_footer_bottom_blank_height
        )
    }

    /**
     * For example, a card page gets dimen_standard_60 and any other page gets dimen_standard_120.
     */
    override fun getStatusViewHeight(parent: ViewGroup): Int {
        return parent.resources.getDimensionPixelSize(
            if (mCallback.isCardPage()) R.dimen.dimen_standard_60 else R.dimen.dimen_standard_120
        )
    }

    override fun setLoadMoreStatusLayout() {
        // Does nothing until BaseAdapter has created mStatusLayout, so the text is only set while
        // a layout exists.
        mStatusLayout ?: return
        AoLogger.i("setMoreStatusLayout", "isNotSupport=$isNotSupport")
        if (isNotSupport) {
            mStatusLayout?.setNoMoreText(R.string.aoc_comment_error_part_empty)
        } else {
            mStatusLayout?.setNoMoreText(R.string.aoc_load_no_more)
        }
    }

    fun setPartNotSupport(notSupport: Boolean) {
        isNotSupport = notSupport
        setLoadMoreStatusLayout()
    }

    data class LayoutConfig(
        val commentLayoutResId: Int,
        val commentReplyResId: Int,
        val commentReplyBtnResId: Int,
    )

    companion object {
        private val itemCallback = object : DiffUtil.ItemCallback<Comment>() {
            // Items are matched by cid, and their contents by Comment's equals, so a changed
            // comment with the same cid is rebound in place.
            override fun areItemsTheSame(oldItem: Comment, newItem: Comment): Boolean = oldItem.cid == newItem.cid

            override fun areContentsTheSame(oldItem: Comment, newItem: Comment): Boolean = oldItem == newItem

            // With no payload, a changed item gets a full bind.
            override fun getChangePayload(oldItem: Comment, newItem: Comment): Any? = null
        }

        /**
         * Both differ executors post to the UI thread, so the diff itself is also computed there.
         */
        private val executor = Executor { command -> AoPool.runOnUIThread(command) }

        /**
         * Lazy and held in the companion object, so one config is built when it is first read and
         * every adapter shares it.
         */
        val differConfig: AsyncDifferConfig<Comment> by lazy {
            AsyncDifferConfig.Builder(itemCallback)
                .setBackgroundThreadExecutor(executor)
                .setMainThreadExecutor(executor)
                .build()
        }
    }
}
