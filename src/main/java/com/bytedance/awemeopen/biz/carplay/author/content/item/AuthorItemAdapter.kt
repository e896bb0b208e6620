/*
 * Binds a list of Aweme items into AuthorItemHolder rows through BaseAdapter, which receives the
 * diff callback below. Rows are matched by aid, and a row's content counts as unchanged only while
 * the digg service reports the same digged count for the old and new item. A tap on a row passes
 * the bound item to itemClickListener, and the base adapter's load-more callback is forwarded to
 * loadMoreListener.onRetry().
 */
package com.bytedance.awemeopen.biz.carplay.author.content.item

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.bytedance.awemeopen.appservice.AoServiceManager
import com.bytedance.awemeopen.biz.carbase.feed.digg.ICarDiggService
import com.bytedance.awemeopen.biz.carplay.R
import com.bytedance.awemeopen.biz.carplay.base.adapter.BaseAdapter
import com.bytedance.awemeopen.bizmodels.feed.Aweme
import com.bytedance.awemeopen.infra.base.context.AoContext

internal class AuthorItemAdapter(
    private val itemClickListener: AuthorItemClickListener,
    private val loadMoreListener: AuthorItemRetryListener
) : BaseAdapter<Aweme, AuthorItemHolder>(DIFF_CALLBACK) {
    companion object {
        /**
         * Looked up once when the companion is initialized and shared by every instance of this
         * adapter.
         */
        val diggService =
            AoServiceManager.get(ICarDiggService::class.java)

        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Aweme>() {
            override fun areItemsTheSame(oldItem: Aweme, newItem: Aweme): Boolean {
                return oldItem.aid == newItem.aid
            }

            // For example, the same aid with digged counts 10 and 11 returns false, so DiffUtil
            // rebinds that row and the holder shows the new count.
            override fun areContentsTheSame(oldItem: Aweme, newItem: Aweme): Boolean {
                val app = AoContext.getApplication()
                return oldItem.aid == newItem.aid &&
                        diggService.diggedCount(app, oldItem) == diggService.diggedCount(app, newItem)
            }
        }
    }

    init {
        setLoadMoreListener {
            loadMoreListener.onRetry()
        }
    }

    /**
     * Height in pixels of the status row that BaseAdapter asks for, read from a dimension
     * resource.
     */
    override fun getStatusViewHeight(parent: ViewGroup): Int {
        return parent.resources.getDimensionPixelSize(R.dimen.dimen_standard_120)
    }

    override fun onBindBasicViewHolder(holder: AuthorItemHolder, position: Int) {
        val item = getItem(position)
        // The lambda captures the item for this bind, so a recycled holder reports its current
        // item rather than an earlier one.
        holder.normal(item) {
            itemClickListener.onClick(item)
        }
    }

    override fun onCreateBasicViewHolder(parent: ViewGroup, viewType: Int): AuthorItemHolder {
        val v = LayoutInflater.from(parent.context).inflate(
            R.layout.aoc_item_author_content_item, parent, false
        )
        return AuthorItemHolder(v)
    }

}
