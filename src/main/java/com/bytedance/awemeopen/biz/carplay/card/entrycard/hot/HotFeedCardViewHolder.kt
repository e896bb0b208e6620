/*
 * Gives each row holder its own HotFeedCardVH binder together with the shared click callback.
 */
package com.bytedance.awemeopen.biz.carplay.card.entrycard.hot

import android.view.View
import com.bytedance.awemeopen.biz.carplay.card.entrycard.base.BaseCardViewHolder
import com.bytedance.awemeopen.biz.carplay.card.entrycard.base.ItemClickCallback
import com.bytedance.awemeopen.biz.carplay.feed.adapter.adapter.feed.FeedItemEntity

class HotFeedCardViewHolder(
    v: View,
    onClickCallback: ItemClickCallback<FeedItemEntity>
) : BaseCardViewHolder<FeedItemEntity>(v, HotFeedCardVH(), onClickCallback)
