/*
 * Supplies the long-video card's item layout and a new LongVideoVH per holder, and passes the
 * click callback and load-more helper unchanged to the base adapter, which handles clicks and
 * load-more. Subclasses can override either method to change the layout or the holder.
 */
package com.bytedance.awemeopen.biz.carplay.card.entrycard.longvideo.base

import com.bytedance.awemeopen.biz.carplay.R
import com.bytedance.awemeopen.biz.carplay.card.entrycard.base.ItemClickCallback
import com.bytedance.awemeopen.biz.carplay.card.entrycard.base.ViewVH
import com.bytedance.awemeopen.biz.carplay.card.entrycard.common.loadmore.LoadMoreHelper
import com.bytedance.awemeopen.biz.carplay.card.entrycard.common.loadmore.LoadMoreItemsCardAdapter
import com.bytedance.awemeopen.biz.carplay.feed.adapter.adapter.feed.FeedItemEntity

open class LongVideoCardBaseAdapter(
    onClickCallback: ItemClickCallback<FeedItemEntity>,
    loadMoreHelper: LoadMoreHelper
) : LoadMoreItemsCardAdapter(onClickCallback, loadMoreHelper) {

    override fun createVH(): ViewVH<FeedItemEntity> {
        return LongVideoVH()
    }

    override fun getLayoutResId(): Int {
        return R.layout.aoc_item_longvideo_card
    }
}
