/*
 * Pairs a card cell view with a new GuessYouLikeVH binder and the click callback, handing both to
 * BaseCardViewHolder, so each holder gets its own binder.
 */
package com.bytedance.awemeopen.biz.carplay.card.entrycard.gsul

import android.view.View
import com.bytedance.awemeopen.biz.carplay.card.entrycard.base.BaseCardViewHolder
import com.bytedance.awemeopen.biz.carplay.card.entrycard.base.ItemClickCallback
import com.bytedance.awemeopen.biz.carplay.feed.adapter.adapter.feed.FeedItemEntity

class GuessYouLikeViewHolder(v: View, onClickCallback: ItemClickCallback<FeedItemEntity>)
    : BaseCardViewHolder<FeedItemEntity>(v, GuessYouLikeVH(), onClickCallback)
