/*
 * Shows a bounded grid of cards in a diff-based list adapter. setDatas converts caller data of
 * type T into FeedItemEntity items through the subclass's toFeedItemEntity, keeps only whole rows
 * up to maxRow, pads with placeholders while loading, and passes the result to submitList. Each
 * item's feedType becomes its view type, which selects either the placeholder layout or the
 * subclass's card holder. maxRow and maxColumn must be set before setDatas because they decide how
 * many items are shown.
 */
package com.bytedance.awemeopen.biz.carplay.card.entrycard.common.fixed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.bytedance.awemeopen.biz.carplay.R
import com.bytedance.awemeopen.biz.carplay.base.adapter.BaseAdapter
import com.bytedance.awemeopen.biz.carplay.card.entrycard.base.BaseCardViewHolder
import com.bytedance.awemeopen.biz.carplay.card.entrycard.base.ItemClickCallback
import com.bytedance.awemeopen.biz.carplay.card.entrycard.placeholder.CardPlaceholderItemEntity
import com.bytedance.awemeopen.biz.carplay.card.entrycard.placeholder.CardPlaceholderViewHolder
import com.bytedance.awemeopen.biz.carplay.feed.adapter.adapter.feed.FeedItemDiffCallback
import com.bytedance.awemeopen.biz.carplay.feed.adapter.adapter.feed.FeedItemEntity
import com.bytedance.awemeopen.infra.base.log.AoLogger

/**
 * 固定数量的 Card Adapter
 */
abstract class FixedCardAdapter<T>(
    val onClickCallback: ItemClickCallback<FeedItemEntity>
) : BaseAdapter<FeedItemEntity, BaseCardViewHolder<FeedItemEntity>>(FeedItemDiffCallback()) {

    /**
     * 卡片行数
     */
    var maxRow: Int = 1

    /**
     * 卡片列数
     */
    var maxColumn: Int = 1

    /**
     * Created once from the first parent's context, then reused for every later inflation.
     */
    var inflater: LayoutInflater? = null

    init {
        // Turns off the base adapter's footer so the item count is just the cards and
        // placeholders.
        mShowFooter = false
    }

    open fun getLayoutResId() = R.layout.aoc_item_common_card

    open fun getCardPlaceholderLayoutResId() = R.layout.aoc_item_common_card_placeholder

    /**
     * Placeholder entities report the type that onCreateBasicViewHolder sends to the placeholder
     * layout.
     */
    override fun getBasicItemViewType(position: Int): Int {
        val data = getItem(position)
        return data.feedType()
    }

    abstract fun createCardViewHolder(view: View): BaseCardViewHolder<FeedItemEntity>

    open fun createCardPlaceholderViewHolder(view: View): BaseCardViewHolder<FeedItemEntity> {
        return CardPlaceholderViewHolder(view, onClickCallback)
    }

    abstract fun toFeedItemEntity(index: Int, data: T): FeedItemEntity

    override fun onCreateBasicViewHolder(parent: ViewGroup, viewType: Int): BaseCardViewHolder<FeedItemEntity> {
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.context)
        }

        // 3 为占位卡片类型
        return if (viewType == 3) {
            val view = inflater!!.inflate(getCardPlaceholderLayoutResId(), parent, false)
            createCardPlaceholderViewHolder(view)
        } else {
            val view = inflater!!.inflate(getLayoutResId(), parent, false)
            createCardViewHolder(view)
        }
    }

    override fun onBindBasicViewHolder(holder: BaseCardViewHolder<FeedItemEntity>, position: Int) {
        val item = getItem(position)
        // Passes itemCount so the holder can use the item's place in the whole grid.
        holder.bind(item, position, itemCount)
    }

    open fun setDatas(list: List<T>, isLoading: Boolean) {
        if (!isLoading) {
            AoLogger.w(
                "awemecarsdk_3.20.0.0-rc.17card",
                "setDatas $isLoading"
            )
        }

        val newDatas = mutableListOf<FeedItemEntity>()
        val listSize = list.size
        // Counts complete rows. For example, 7 items with maxColumn 3 gives 2.
        val maxDataRow = listSize / maxColumn

        // With fewer items than one row, nothing is shown while loading, otherwise the partial row
        // is shown. For example, 10 items with 3 columns and maxRow 2 gives 3 rows, capped to 2,
        // so 6 items are shown.
        val showItemCount = if (maxDataRow == 0) {
            if (isLoading) {
                0
            } else {
                listSize
            }
        } else {
            // 只展示满行的数据，最多 maxRow 行
            maxColumn * maxDataRow.coerceAtMost(maxRow)
        }

        AoLogger.d(
            "awemecarsdk_3.20.0.0-rc.17card",
            "isLoading=$isLoading, listSize=$listSize, maxDataRow=$maxDataRow, " +
                    "showItemCount=$showItemCount, maxRow=$maxRow, maxColumn${maxColumn}"
        )

        for (index in 0 until showItemCount) {
            val data = list[index]
            newDatas.add(toFeedItemEntity(index, data))
        }

        if (isLoading) {
            // Fills the grid to maxRow×maxColumn. For example, 2 loading items with a 2×3 grid
            // give 0 shown and 6 placeholders.
            val needAddPlaceholderCount = maxRow * maxColumn - newDatas.size
            for (i in 0 until needAddPlaceholderCount) {
                newDatas.add(CardPlaceholderItemEntity())
            }
        }
        submitList(newDatas)
    }

    /**
     * Replaces the contents with one row of placeholders.
     */
    open fun setErrorDatas() {
        val newDatas = mutableListOf<FeedItemEntity>()
        for (i in 0 until maxColumn) {
            newDatas.add(CardPlaceholderItemEntity())
        }
        submitList(newDatas)
    }
}
