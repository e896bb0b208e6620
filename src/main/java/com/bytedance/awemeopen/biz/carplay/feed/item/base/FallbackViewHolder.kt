/*
 * Holder for feed items with no dedicated type; bind does nothing, so the view shows only what its
 * layout inflates.
 */
package com.bytedance.awemeopen.biz.carplay.feed.item.base

import android.view.View

import com.bytedance.awemeopen.biz.carplay.feed.adapter.adapter.feed.FeedItemEntity
import com.bytedance.awemeopen.biz.carplay.feed.adapter.adapter.feed.FeedItemUpdate

class FallbackViewHolder(v: View) : FeedItemViewHolder(v) {
    override fun bind(position: Int, data: FeedItemEntity, update: FeedItemUpdate) {

    }
}
