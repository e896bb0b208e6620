/*
 * Binds feed items without drawing anything from the data, and passes each bind's position and
 * list length to an optional LoadMoreHelper, so showing a row can trigger loading more. Hover
 * handling is switched off for these holders.
 */
package com.bytedance.awemeopen.biz.carplay.card.entrycard.common.loadmore

import android.view.View

import com.bytedance.awemeopen.biz.carplay.card.entrycard.base.BaseCardViewHolder
import com.bytedance.awemeopen.biz.carplay.card.entrycard.base.ItemClickCallback
import com.bytedance.awemeopen.biz.carplay.card.entrycard.base.ViewVH
import com.bytedance.awemeopen.biz.carplay.feed.adapter.adapter.feed.FeedItemEntity

open class LoadMoreItemViewHolder(
    v: View,
    vh: ViewVH<FeedItemEntity>,
    onClickCallback: ItemClickCallback<FeedItemEntity>,
    val loadMoreHelper: LoadMoreHelper? = null,
) : BaseCardViewHolder<FeedItemEntity>(v, vh, onClickCallback){
    override fun onBind(data: FeedItemEntity, position: Int, length: Int) {
        // With no helper passed in, binding has no effect.
        loadMoreHelper?.checkAndInvoke(position, length)
    }

    override fun setHoverListener(view: View) {}
}
