/*
 * View holder for one hot series item: BaseCardViewHolder gets the view, a new HotSeriesVH for
 * each holder, and the click callback, so view references are not shared between holders.
 */
package com.bytedance.awemeopen.biz.carplay.card.entrycard.series

import android.view.View

import com.bytedance.awemeopen.biz.carplay.card.entrycard.base.BaseCardViewHolder
import com.bytedance.awemeopen.biz.carplay.card.entrycard.base.ItemClickCallback
import com.bytedance.awemeopen.biz.carplay.feed.adapter.adapter.feed.FeedItemEntity

class HotSeriesCardViewHolder(
    v: View,
    onClickCallback: ItemClickCallback<FeedItemEntity>
) : BaseCardViewHolder<FeedItemEntity>(
    v,
    HotSeriesVH(), onClickCallback
)
