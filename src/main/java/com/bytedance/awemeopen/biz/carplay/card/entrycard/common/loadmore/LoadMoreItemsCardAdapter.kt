/*
 * Adapter for a card's feed items. Each view holder pairs the row renderer from createVH with the
 * shared click callback and load-more helper. Items are diffed by the video id (aid), which only
 * FeedAwemeItemEntity carries.
 */
package com.bytedance.awemeopen.biz.carplay.card.entrycard.common.loadmore

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil
import com.bytedance.awemeopen.biz.carplay.R
import com.bytedance.awemeopen.biz.carplay.card.entrycard.base.BaseCardAdapter
import com.bytedance.awemeopen.biz.carplay.card.entrycard.base.BaseCardViewHolder
import com.bytedance.awemeopen.biz.carplay.card.entrycard.base.ItemClickCallback
import com.bytedance.awemeopen.biz.carplay.card.entrycard.base.ViewVH
import com.bytedance.awemeopen.biz.carplay.card.entrycard.common.BaseVH
import com.bytedance.awemeopen.biz.carplay.feed.adapter.adapter.feed.FeedAwemeItemEntity
import com.bytedance.awemeopen.biz.carplay.feed.adapter.adapter.feed.FeedItemEntity

/**
 * Every view holder this adapter creates receives the same onClickCallback and loadMoreHelper
 * instances.
 */
open class LoadMoreItemsCardAdapter(
    private val onClickCallback: ItemClickCallback<FeedItemEntity>,
    private val loadMoreHelper: LoadMoreHelper
) : BaseCardAdapter<FeedItemEntity>(DIFF) {

    override fun createCardViewHolder(view: View): BaseCardViewHolder<FeedItemEntity> {
        // Each holder gets a fresh ViewVH from createVH, so a subclass can change how rows render
        // while keeping the click and load-more wiring.
        return LoadMoreItemViewHolder(view, createVH(), onClickCallback, loadMoreHelper)
    }

    open fun createVH(): ViewVH<FeedItemEntity> {
        return BaseVH()
    }

    override fun getLayoutResId() = R.layout.aoc_item_common_card

    override fun getStatusViewHeight(parent: ViewGroup): Int {
        // Status view height is read from a dimension resource in pixels, resolved through the
        // parent's resources.
        return parent.resources.getDimensionPixelSize(R.dimen.dimen_standard_100)
    }

    companion object {
        val DIFF = object : DiffUtil.ItemCallback<FeedItemEntity>() {
            override fun areItemsTheSame(
                oldItem: FeedItemEntity, newItem: FeedItemEntity
            ): Boolean {
                // Only two FeedAwemeItemEntity values are compared by aid; any other pairing
                // returns false, so such items are never matched as the same and are removed and
                // re-inserted instead.
                if (oldItem is FeedAwemeItemEntity && newItem is FeedAwemeItemEntity) {
                    return oldItem.aweme.aid == newItem.aweme.aid
                }

                return false
            }

            @SuppressLint("DiffUtilEquals")
            override fun areContentsTheSame(
                oldItem: FeedItemEntity, newItem: FeedItemEntity
            ): Boolean {
                // Contents are judged by aid alone, just like identity, so two items with the same
                // aid count as unchanged whatever their other fields hold.
                if (oldItem is FeedAwemeItemEntity && newItem is FeedAwemeItemEntity) {
                    return oldItem.aweme.aid == newItem.aweme.aid
                }
                return false
            }

            override fun getChangePayload(oldItem: FeedItemEntity, newItem: FeedItemEntity): Any {
                return Unit
            }
        }

        /**
         * Built lazily on first access, using the same DIFF callback the adapter itself is
         * constructed with.
         */
        val config by lazy {
            AsyncDifferConfig.Builder(DIFF).build()
        }
    }
}
