/*
 * Adapter for the hot series card: FixedCardAdapter supplies the list handling, and this class
 * only decides how each Aweme becomes a list item and which view holder shows it.
 */
package com.bytedance.awemeopen.biz.carplay.card.entrycard.series

import android.view.View

import com.bytedance.awemeopen.biz.carplay.card.entrycard.base.ItemClickCallback
import com.bytedance.awemeopen.biz.carplay.card.entrycard.common.fixed.FixedCardAdapter
import com.bytedance.awemeopen.biz.carplay.feed.adapter.adapter.feed.FeedAwemeItemEntity
import com.bytedance.awemeopen.biz.carplay.feed.adapter.adapter.feed.FeedItemEntity
import com.bytedance.awemeopen.bizmodels.feed.Aweme

class HotSeriesCardAdapter(onClickCallback: ItemClickCallback<FeedItemEntity>) :
    FixedCardAdapter<Aweme>(onClickCallback) {
    /**
     * Each holder gets the adapter's click callback, so taps reach whatever callback the adapter
     * was built with.
     */
    override fun createCardViewHolder(view: View): HotSeriesCardViewHolder {
        return HotSeriesCardViewHolder(view, onClickCallback)
    }

    /**
     * index is unused. The wrapper depends only on the Aweme.
     */
    override fun toFeedItemEntity(index: Int, data: Aweme): FeedItemEntity {
        return FeedAwemeItemEntity(data)
    }
}
