/*
 * Narrows feed binding to aweme items. The final bind casts the entity to FeedAwemeItemEntity
 * before calling onBind. Any other entity throws ClassCastException, so only aweme items may be
 * routed to these holders.
 */
package com.bytedance.awemeopen.biz.carplay.feed.item.base

import android.view.View

import com.bytedance.awemeopen.biz.carplay.feed.adapter.adapter.feed.FeedAwemeItemEntity
import com.bytedance.awemeopen.biz.carplay.feed.adapter.adapter.feed.FeedItemEntity
import com.bytedance.awemeopen.biz.carplay.feed.adapter.adapter.feed.FeedItemUpdate

abstract class FeedAwemeItemViewHolder(val view: View) : FeedItemViewHolder(view) {
    final override fun bind(position: Int, data: FeedItemEntity, update: FeedItemUpdate) {
        onBind(position, data as FeedAwemeItemEntity, update)
    }

    abstract fun onBind(position: Int, data: FeedAwemeItemEntity, update: FeedItemUpdate)
}
