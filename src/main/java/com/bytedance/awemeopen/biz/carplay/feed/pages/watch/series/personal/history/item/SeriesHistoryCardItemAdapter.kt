/*
 * Shows a user's series viewing history as a RecyclerView list of series cards mixed with
 * placeholder cards, on top of BaseAdapter with a DiffUtil callback. When a series card is bound,
 * the adapter first asks LoadMoreHelper to check with a count that leaves out placeholders, then
 * logs a show event and fills the card through SeriesHistoryItemViewHolder.normal. Retry taps on
 * the base adapter's load-more view go to the injected SeriesItemRetryListener. After every reset
 * the load-more status layout is set up again with its tips hidden.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.watch.series.personal.history.item

import android.view.LayoutInflater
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
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.series.category.item.SeriesItemClickListener
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.series.category.item.SeriesItemRetryListener
import com.bytedance.awemeopen.infra.base.event.AoEvent

class SeriesHistoryCardItemAdapter(
    private val itemClickListener: SeriesItemClickListener,
    private val loadMoreHelper: LoadMoreHelper,
    private val loadMoreListener: SeriesItemRetryListener,
) : BaseAdapter<FeedItemEntity, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    /**
     * Retry requests raised by the base adapter's load-more view are passed straight to the
     * injected retry listener.
     */
    init {
        setLoadMoreListener {
            loadMoreListener.onRetry()
        }
    }

    /**
     * Runs on every bind of a series card, so scrolling back over a card reports it again; a null
     * category is sent as an empty value.
     */
    private fun sendShowEvent(category: String?) {
        AoEvent.builder("history_purchased_content_show")
            .kv("tab_name", "history")
            .kv("category", category ?: "")
            .build().flush()
    }

    /**
     * The view type comes from each entity's own feedType, so the branch in
     * onCreateBasicViewHolder follows what the entity reports.
     */
    override fun getBasicItemViewType(position: Int): Int {
        return getItem(position).feedType()
    }

    override fun onCreateBasicViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // view type 3 is the placeholder card
        return if (viewType == 3) {
            val layout = layoutInflater.inflate(
                R.layout.aoc_item_common_card_placeholder,
                parent,
                false
            )
            // The placeholder holder needs a callback; this one does nothing on click.
            val itemClickCallback = ItemClickCallback<FeedItemEntity> { _, _ ->
            }
            CardPlaceholderViewHolder(layout, itemClickCallback)
        } else {
            val layout = layoutInflater.inflate(
                R.layout.aoc_item_series_multi_feed_item,
                parent,
                false
            )
            // Every view type other than the placeholder gets the series card holder, and only
            // these holders are bound in onBindBasicViewHolder.
            SeriesHistoryItemViewHolder(layout)
        }
    }

    /**
     * Leaves out placeholder entities, for example 12 items with 2 placeholders gives 10; this is
     * the count passed to the load-more check.
     */
    fun getContentCount(): Int {
        return basicItemCount - currentList.filterIsInstance<CardPlaceholderItemEntity>().size
    }

    override fun onBindBasicViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Placeholder holders return here, so they never trigger load-more or a show event.
        if (holder !is SeriesHistoryItemViewHolder) return

        // The check runs before the item type is tested, with the bound position and the content
        // count.
        loadMoreHelper.checkAndInvoke(position, getContentCount())

        val item = getItem(position)
        // Only series card entities fill the holder; any other entity leaves it showing what it
        // was last bound to.
        if (item is SeriesCardFeedItemEntity) {
            sendShowEvent(item.data.seriesContentTypes?.firstOrNull()?.getName())
            holder.normal(item.data) {
                itemClickListener.onClick(item.data)
            }
        }
    }

    override fun getStatusViewHeight(parent: ViewGroup): Int {
        return parent.resources.getDimensionPixelSize(R.dimen.dimen_standard_120)
    }

    /**
     * Base reset first, then the status layout is set up again so the tips stay hidden after a
     * reset.
     */
    override fun resetLoadMoreState() {
        super.resetLoadMoreState()
        setLoadMoreStatusLayout()
    }

    override fun setLoadMoreStatusLayout() {
        super.setLoadMoreStatusLayout()
        mStatusLayout?.showLoadMoreTips(false)
    }

    companion object {
        /**
         * Both callbacks compare only seriesId and return false whenever either item is not a
         * series card, so placeholders never match one another; other changed fields of the same
         * series count as unchanged.
         */
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<FeedItemEntity>() {
            override fun areItemsTheSame(
                oldItem: FeedItemEntity,
                newItem: FeedItemEntity
            ): Boolean {
                return oldItem is SeriesCardFeedItemEntity &&
                        newItem is SeriesCardFeedItemEntity &&
                        oldItem.data.seriesId == newItem.data.seriesId
            }

            override fun areContentsTheSame(
                oldItem: FeedItemEntity,
                newItem: FeedItemEntity
            ): Boolean {
                return oldItem is SeriesCardFeedItemEntity &&
                        newItem is SeriesCardFeedItemEntity &&
                        oldItem.data.seriesId == newItem.data.seriesId
            }
        }
    }
}
