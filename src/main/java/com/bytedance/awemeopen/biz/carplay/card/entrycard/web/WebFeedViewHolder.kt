/*
 * Gives each card view holder its own new WebFeedVH to fill the view, and passes the click
 * callback on to BaseCardViewHolder.
 */
package com.bytedance.awemeopen.biz.carplay.card.entrycard.web

import android.view.View
import com.bytedance.awemeopen.biz.carplay.card.entrycard.base.BaseCardViewHolder
import com.bytedance.awemeopen.biz.carplay.card.entrycard.base.ItemClickCallback
import com.bytedance.awemeopen.biz.carplay.feed.adapter.adapter.feed.FeedItemEntity

class WebFeedViewHolder(v: View, onClickCallback: ItemClickCallback<FeedItemEntity>) :
    BaseCardViewHolder<FeedItemEntity>(v, WebFeedVH(), onClickCallback)
