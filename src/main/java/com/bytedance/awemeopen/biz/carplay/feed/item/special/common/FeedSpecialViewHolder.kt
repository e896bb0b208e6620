/*
 * Shows a fixed text label for a special feed entry, chosen by the entry's subType.
 */
package com.bytedance.awemeopen.biz.carplay.feed.item.special.common

import android.view.View

import com.bytedance.awemeopen.biz.carplay.R
import com.bytedance.awemeopen.biz.carplay.compat.widget.AocCompatTextView
import com.bytedance.awemeopen.biz.carplay.feed.adapter.adapter.feed.FeedItemEntity
import com.bytedance.awemeopen.biz.carplay.feed.adapter.adapter.feed.FeedItemUpdate
import com.bytedance.awemeopen.biz.carplay.feed.item.base.FeedItemViewHolder
import com.bytedance.awemeopen.biz.carplay.feed.item.special.base.FeedSpecialItemEntity

class FeedSpecialViewHolder(v: View) : FeedItemViewHolder(v) {

    /**
     * Looked up once when the holder is created, so the inflated layout must contain this id.
     */
    val tv: AocCompatTextView = v.findViewById(R.id.feed_special_item_tv)
    override fun bind(position: Int, data: FeedItemEntity, update: FeedItemUpdate) {
        if (data is FeedSpecialItemEntity) {
            // Data that is not a FeedSpecialItemEntity is ignored; an unknown subType such as 4
            // reaches else and returns before assigning, so the text from any earlier bind stays.
            tv.text = when (data.subType) {
                FeedSpecialItemEntity.SUBTYPE_HEADER -> "额外添加的首部元素"
                FeedSpecialItemEntity.SUBTYPE_MIDDLE -> "额外添加的中部元素"
                FeedSpecialItemEntity.SUBTYPE_TAIL -> "额外添加的尾部元素"
                else -> return
            }
        }
    }
}
