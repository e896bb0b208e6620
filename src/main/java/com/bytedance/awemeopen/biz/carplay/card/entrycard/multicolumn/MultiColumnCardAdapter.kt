/*
 * Adapts a list of Aweme items to a multi-column card grid on top of BaseAdapter. Each row is a
 * MultiColumnCardViewHolder inflated from aoc_item_multi_column_card. Show, click and footer-retry
 * events are all forwarded to the Callback supplied by the owner. The load-more footer is hidden
 * when its state is STATE_OK and visible otherwise, and DIFF_CALLBACK matches items by aid alone.
 */
package com.bytedance.awemeopen.biz.carplay.card.entrycard.multicolumn

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.bytedance.awemeopen.biz.carplay.R
import com.bytedance.awemeopen.biz.carplay.base.adapter.BaseAdapter
import com.bytedance.awemeopen.biz.carplay.base.view.status.AbsStatusLayout
import com.bytedance.awemeopen.bizmodels.feed.Aweme

class MultiColumnCardAdapter(
    private val callback: Callback,
) : BaseAdapter<Aweme, MultiColumnCardViewHolder>(
    DIFF_CALLBACK) {

    init {
        // A click on the load-more footer is treated as a retry request.
        setLoadMoreListener {
            callback.onRetry()
        }
    }

    override fun getStatusViewHeight(parent: ViewGroup): Int {
        return parent.resources.getDimensionPixelSize(R.dimen.dimen_standard_32)
    }

    /**
     * onShowItem fires on every bind, so the same item can be reported again as views are
     * recycled. Deduplication is left to the callback.
     */
    override fun onBindBasicViewHolder(holder: MultiColumnCardViewHolder, position: Int) {
        val item = getItem(position)
        callback.onShowItem(item)
        holder.bind(item) {
            callback.onClickItem(item)
        }
    }

    override fun onCreateBasicViewHolder(parent: ViewGroup, viewType: Int): MultiColumnCardViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.aoc_item_multi_column_card,
            parent,
            false)
        return MultiColumnCardViewHolder(view)
    }

    override fun onLoadMoreStateChanged(holder: RecyclerView.ViewHolder, oldState: Int, newState: Int) {
        // STATE_OK hides the footer. forceLayout marks it to be measured again on the next layout
        // pass.
        if (newState == AbsStatusLayout.STATE_OK) {
            holder.itemView.visibility = View.GONE
            holder.itemView.forceLayout()
        } else {
            holder.itemView.visibility = View.VISIBLE
        }
    }

    interface Callback {
        fun onRetry()

        fun onShowItem(aweme: Aweme)

        fun onClickItem(aweme: Aweme)
    }

    companion object {
        val DIFF_CALLBACK: DiffUtil.ItemCallback<Aweme> = object : DiffUtil.ItemCallback<Aweme>() {
            override fun areItemsTheSame(oldItem: Aweme, newItem: Aweme): Boolean {
                return oldItem.aid == newItem.aid
            }

            @SuppressLint("DiffUtilEquals")
            override fun areContentsTheSame(oldItem: Aweme, newItem: Aweme): Boolean {
                // Uses the same aid check as areItemsTheSame, so an item keeping its aid while
                // other fields change is not reported as changed by the diff.
                return oldItem.aid == newItem.aid
            }
        }
    }
}
