/*
 * Ties a placeholder item view to a CardPlaceholderVH and the shared click callback through
 * BaseCardViewHolder; onBind is overridden with an empty body, so this class adds no binding of
 * its own.
 */
package com.bytedance.awemeopen.biz.carplay.card.entrycard.placeholder

import android.view.View

import com.bytedance.awemeopen.biz.carplay.card.entrycard.base.BaseCardViewHolder
import com.bytedance.awemeopen.biz.carplay.card.entrycard.base.ItemClickCallback
import com.bytedance.awemeopen.biz.carplay.feed.adapter.adapter.feed.FeedItemEntity

class CardPlaceholderViewHolder(
    v: View,
    onClickCallback: ItemClickCallback<FeedItemEntity>
) : BaseCardViewHolder<FeedItemEntity>(v, CardPlaceholderVH(), onClickCallback) {
    override fun onBind(data: FeedItemEntity, position: Int, posOff: Int) {
    }
}
