/*
 * Creates the view holders for the guess-you-like card list and wraps each Aweme as a
 * FeedAwemeItemEntity.
 */
package com.bytedance.awemeopen.biz.carplay.card.entrycard.gsul

import android.view.View
import com.bytedance.awemeopen.biz.carplay.card.entrycard.base.ItemClickCallback
import com.bytedance.awemeopen.biz.carplay.card.entrycard.common.fixed.FixedCardAdapter
import com.bytedance.awemeopen.biz.carplay.feed.adapter.adapter.feed.FeedAwemeItemEntity
import com.bytedance.awemeopen.biz.carplay.feed.adapter.adapter.feed.FeedItemEntity
import com.bytedance.awemeopen.bizmodels.feed.Aweme

class GuessYouLikeAdapter(onClickCallback: ItemClickCallback<FeedItemEntity>): FixedCardAdapter<Aweme>(onClickCallback) {
    override fun createCardViewHolder(view: View): GuessYouLikeViewHolder = GuessYouLikeViewHolder(view, onClickCallback)

    /**
     * The index is not used. Every item becomes a FeedAwemeItemEntity, which both
     * GuessYouLikeCard.onClick and GuessYouLikeVH.bind require, since both return early for any
     * other entity type.
     */
    override fun toFeedItemEntity(index: Int, data: Aweme): FeedItemEntity = FeedAwemeItemEntity(data)
}
