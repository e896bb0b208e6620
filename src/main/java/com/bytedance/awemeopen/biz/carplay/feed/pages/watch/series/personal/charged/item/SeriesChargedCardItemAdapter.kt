/*
 * Adapts a list of FeedItemEntity into purchased-series cards and placeholder cards, on top of
 * BaseAdapter. onCreateBasicViewHolder picks a holder from each item's feedType.
 * onBindBasicViewHolder fills only series holders: it sends a show event and passes clicks to the
 * injected SeriesItemClickListener. Each series bind also gives the LoadMoreHelper the position
 * and the content count without placeholders. Load-more retries from the status view go to the
 * SeriesItemRetryListener.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.watch.series.personal.charged.item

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

class SeriesChargedCardItemAdapter(
    private val itemClickListener: SeriesItemClickListener,
    private val loadMoreHelper: LoadMoreHelper,
    private val loadMoreListener: SeriesItemRetryListener
) :
    BaseAdapter<FeedItemEntity, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    /**
     * Connects the base adapter's load-more listener to the injected retry listener, so the caller
     * handles a retry from the status view.
     */
    init {
        setLoadMoreListener {
            loadMoreListener.onRetry()
        }
    }

    companion object {
        /**
         * Both checks return true only when both items are SeriesCardFeedItemEntity with equal
         * seriesId; any other pair, two placeholders included, counts as different.
         */
        val DIFF_CALLBACK: DiffUtil.ItemCallback<FeedItemEntity> =
            object : DiffUtil.ItemCallback<FeedItemEntity>() {
                override fun areContentsTheSame(
                    oldItem: FeedItemEntity,
                    newItem: FeedItemEntity
                ): Boolean {
                    return oldItem is SeriesCardFeedItemEntity && newItem is SeriesCardFeedItemEntity &&
                            oldItem.data.seriesId == newItem.data.seriesId
                }

                override fun areItemsTheSame(
                    oldItem: FeedItemEntity,
                    newItem: FeedItemEntity
                ): Boolean {
                    return oldItem is SeriesCardFeedItemEntity && newItem is SeriesCardFeedItemEntity &&
                            oldItem.data.seriesId == newItem.data.seriesId
                }
            }
    }

     /**
      * Called from every series bind, so a card scrolled back into view reports again; a null
      * category falls back to an empty value.
      */
     private fun sendShowEvent(category: String?) {
        AoEvent.builder("history_purchased_content_show")
            .kv("tab_name", "purchased")
            .kv("category", category ?: "")
            .build().flush()
    }


    override fun getBasicItemViewType(position: Int): Int {
        return getItem(position).feedType()
    }

    override fun getStatusViewHeight(parent: ViewGroup): Int {
        return parent.resources.getDimensionPixelSize(R.dimen.dimen_standard_120)
    }

    override fun onBindBasicViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Placeholder holders return here, so they neither reach the load-more check nor send a
        // show event.
        if (holder !is SeriesChargedItemViewHolder) {
            return
        }
        // Passes the count without placeholders, so placeholder cards do not add to the list size
        // the helper sees.
        loadMoreHelper.checkAndInvoke(position, getContentCount())
        val item = getItem(position)
        when (item) {
            is SeriesCardFeedItemEntity -> {
                val seriesInfo = item.data

                // 埋上报
                val seriesContentType = seriesInfo.seriesContentTypes?.firstOrNull()?.getName()
                sendShowEvent(seriesContentType)

                holder.normal(item.data) {
                    itemClickListener.onClick(item.data)
                }
            }
        }
    }

    fun getContentCount(): Int {
        // For example, 12 items of which 2 are CardPlaceholderItemEntity give a content count of
        // 10.
        return basicItemCount - currentList.filterIsInstance<CardPlaceholderItemEntity>().size
    }

    override fun onCreateBasicViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val context = parent.context
        return when (viewType) {
            // View type 3 gets a placeholder card whose click callback does nothing; every other
            // type gets the series card holder.
            3 -> {
                CardPlaceholderViewHolder(
                    LayoutInflater.from(context).inflate(
                        R.layout.aoc_item_common_card_placeholder,
                        parent, false
                    ), ItemClickCallback<FeedItemEntity> { _, _ ->
                    }
                )
            }
            else -> {
                SeriesChargedItemViewHolder(
                    LayoutInflater.from(context)
                        .inflate(R.layout.aoc_item_series_multi_feed_item, parent, false)
                )
            }
        }
    }

    override fun resetLoadMoreState() {
        // Re-applies this class's status layout after the base reset, so the load-more tips stay
        // hidden.
        super.resetLoadMoreState()
        setLoadMoreStatusLayout()
    }

    override fun setLoadMoreStatusLayout() {
        super.setLoadMoreStatusLayout()
        mStatusLayout?.showLoadMoreTips(false)
    }
}
