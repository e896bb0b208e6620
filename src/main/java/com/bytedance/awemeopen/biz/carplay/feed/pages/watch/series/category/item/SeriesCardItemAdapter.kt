/*
 * Shows series cards and placeholder cards in a paged recycler list. Each bind passes the position
 * and the real card count to the load-more helper, so nearing the end can start the next page.
 * Retry from the load-more status view goes to the retry listener. Taps on cards go to the item
 * click listener with the series data. Diffing identifies cards by series id.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.watch.series.category.item

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.bytedance.awemeopen.biz.carplay.R
import com.bytedance.awemeopen.biz.carplay.base.adapter.BaseAdapter
import com.bytedance.awemeopen.biz.carplay.card.entrycard.base.ItemClickCallback
import com.bytedance.awemeopen.biz.carplay.card.entrycard.common.loadmore.LoadMoreHelper
import com.bytedance.awemeopen.biz.carplay.card.entrycard.placeholder.CardPlaceholderItemEntity
import com.bytedance.awemeopen.biz.carplay.card.entrycard.placeholder.CardPlaceholderViewHolder
import com.bytedance.awemeopen.biz.carplay.feed.adapter.adapter.feed.FeedItemEntity
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.series.category.SeriesCardFeedItemEntity

class SeriesCardItemAdapter(
    private val itemClickListener: SeriesItemClickListener,
    private val loadMoreHelper: LoadMoreHelper,
    private val loadMoreListener: SeriesItemRetryListener
) : BaseAdapter<FeedItemEntity, RecyclerView.ViewHolder>(
    DIFF_CALLBACK
) {

    companion object {
        /**
         * Two entities count as the same only when both are series cards with equal seriesId, so
         * placeholder items never match and are always replaced.
         */
        val DIFF_CALLBACK: DiffUtil.ItemCallback<FeedItemEntity> = object : DiffUtil.ItemCallback<FeedItemEntity>() {
            override fun areItemsTheSame(
                oldItem: FeedItemEntity,
                newItem: FeedItemEntity
            ): Boolean {
                return if (oldItem is SeriesCardFeedItemEntity && newItem is SeriesCardFeedItemEntity) {
                    oldItem.data.seriesId == newItem.data.seriesId
                } else {
                    false
                }
            }

            // Contents are compared by seriesId alone, so a card whose other fields change but
            // keeps its id is not rebound by the diff.
            override fun areContentsTheSame(
                oldItem: FeedItemEntity,
                newItem: FeedItemEntity
            ): Boolean {
                return if (oldItem is SeriesCardFeedItemEntity && newItem is SeriesCardFeedItemEntity) {
                    oldItem.data.seriesId == newItem.data.seriesId
                } else {
                    false
                }
            }
        }
    }

    init {
        // The retry action of the status layout is wired at construction, before any list is
        // submitted.
        setLoadMoreListener { loadMoreListener.onRetry() }
    }


    /**
     * The view type comes from the entity's own feedType, which onCreateBasicViewHolder uses to
     * tell placeholders from series cards.
     */
    override fun getBasicItemViewType(position: Int): Int {
        return getItem(position).feedType()
    }

    fun getContentCount(): Int {
        // Placeholders are subtracted so load-more sees only real cards. For example, 20 items of
        // which 4 are placeholders gives 16.
        return basicItemCount - currentList.filterIsInstance<CardPlaceholderItemEntity>().size
    }

    override fun getStatusViewHeight(parent: ViewGroup): Int {
        return parent.resources.getDimensionPixelSize(R.dimen.dimen_standard_120)
    }

    override fun onBindBasicViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Placeholder holders return early, so binding them never triggers load-more.
        if (holder !is SeriesCardItemViewHolder) return
        // The check runs before binding, using the content count rather than the total item count.
        loadMoreHelper.checkAndInvoke(position, getContentCount())

        val item = getItem(position)
        if (item is SeriesCardFeedItemEntity) {
            holder.normal(
                item.data,
                View.OnClickListener { itemClickListener.onClick(item.data) }
            )
        }
    }

    override fun onCreateBasicViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // view type of placeholder items
        if (viewType == 3) {
            val view = inflater.inflate(
                R.layout.aoc_item_common_card_placeholder, parent, false
            )
            // Placeholders get a click callback that does nothing, so tapping them has no effect.
            return CardPlaceholderViewHolder(view, ItemClickCallback<FeedItemEntity> { _, _ -> })
        }

        val view = inflater.inflate(
            R.layout.aoc_item_series_multi_feed_item, parent, false
        )
        return SeriesCardItemViewHolder(view)
    }

    /**
     * Resetting also reapplies the status layout so the load-more tips stay hidden afterwards.
     */
    override fun resetLoadMoreState() {
        super.resetLoadMoreState()
        setLoadMoreStatusLayout()
    }

    override fun setLoadMoreStatusLayout() {
        super.setLoadMoreStatusLayout()
        // The layout may be absent, in which case the safe call skips hiding the tips.
        mStatusLayout?.showLoadMoreTips(false)
    }

}
