/*
 * Card view holder for long-video recommendation items that passes its view and click callback to
 * BaseCardViewHolder together with a LongVideoVH.
 */
package com.bytedance.awemeopen.biz.carplay.card.entrycard.longvideo.rec

import android.view.View

import com.bytedance.awemeopen.biz.carplay.card.entrycard.base.BaseCardViewHolder
import com.bytedance.awemeopen.biz.carplay.card.entrycard.base.ItemClickCallback
import com.bytedance.awemeopen.biz.carplay.card.entrycard.longvideo.base.LongVideoVH
import com.bytedance.awemeopen.biz.carplay.feed.adapter.adapter.feed.FeedItemEntity

/**
 * Each holder instance creates its own LongVideoVH.
 */
class LongVideoRecViewHolder(v: View, onClickCallback: ItemClickCallback<FeedItemEntity>) :
    BaseCardViewHolder<FeedItemEntity>(v, LongVideoVH(), onClickCallback)
