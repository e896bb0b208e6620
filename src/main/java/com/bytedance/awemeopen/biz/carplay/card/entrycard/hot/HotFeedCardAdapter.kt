/*
 * Binds HotItem data to the fixed card list. Each item is wrapped with its index in a
 * HotFeedItemEntity, and each row's view holder uses the hot card layout and the card's click
 * callback. A separate layout is supplied for placeholder rows.
 */
package com.bytedance.awemeopen.biz.carplay.card.entrycard.hot

import android.view.View
import com.bytedance.awemeopen.biz.carplay.R
import com.bytedance.awemeopen.biz.carplay.card.entrycard.base.ItemClickCallback
import com.bytedance.awemeopen.biz.carplay.card.entrycard.common.fixed.FixedCardAdapter
import com.bytedance.awemeopen.biz.carplay.feed.adapter.adapter.feed.FeedItemEntity
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.hot.HotFeedItemEntity
import com.bytedance.awemeopen.bizmodels.feed.hot.HotItem

class HotFeedCardAdapter(
    onClickCallback: ItemClickCallback<FeedItemEntity>
) : FixedCardAdapter<HotItem>(onClickCallback) {

    override fun createCardViewHolder(view: View): HotFeedCardViewHolder {
        return HotFeedCardViewHolder(view, onClickCallback)
    }

    /**
     * The index stays with the data in the entity, so a click handler can identify the item.
     */
    override fun toFeedItemEntity(index: Int, data: HotItem): FeedItemEntity {
        return HotFeedItemEntity(index, data)
    }

    override fun getLayoutResId(): Int {
        return R.layout.aoc_item_hot_feed_card
    }

    override fun getCardPlaceholderLayoutResId(): Int {
        return R.layout.aoc_item_hot_feed_card_placeholder
    }

}
