/*
 * Adapts Aweme items for the web feed card by wrapping each one as a FeedAwemeItemEntity and
 * showing it through a WebFeedViewHolder that forwards taps to the adapter's click callback.
 */
package com.bytedance.awemeopen.biz.carplay.card.entrycard.web

import android.view.View
import com.bytedance.awemeopen.biz.carplay.card.entrycard.base.ItemClickCallback
import com.bytedance.awemeopen.biz.carplay.card.entrycard.common.fixed.FixedCardAdapter
import com.bytedance.awemeopen.biz.carplay.feed.adapter.adapter.feed.FeedAwemeItemEntity
import com.bytedance.awemeopen.biz.carplay.feed.adapter.adapter.feed.FeedItemEntity
import com.bytedance.awemeopen.bizmodels.feed.Aweme

class WebFeedAdapter(onClickCallback: ItemClickCallback<FeedItemEntity>) :
    FixedCardAdapter<Aweme>(onClickCallback) {

    override fun createCardViewHolder(view: View): WebFeedViewHolder {
        return WebFeedViewHolder(view, onClickCallback)
    }

    /**
     * The index is not used, so the wrapping depends only on the Aweme.
     */
    override fun toFeedItemEntity(index: Int, data: Aweme): FeedItemEntity {
        return FeedAwemeItemEntity(data)
    }

}
