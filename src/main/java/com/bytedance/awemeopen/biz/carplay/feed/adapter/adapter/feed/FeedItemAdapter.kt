/*
 * Binds feed entries to view holders, using FeedItemDiffCallback to find list changes.
 */
package com.bytedance.awemeopen.biz.carplay.feed.adapter.adapter.feed

import com.bytedance.awemeopen.biz.carplay.feed.adapter.adapter.base.AbsItemAdapter
import com.bytedance.awemeopen.biz.carplay.feed.adapter.factory.base.FeedViewHolderFactory
import com.bytedance.awemeopen.biz.carplay.feed.adapter.type.base.IViewTypeCreator
import com.bytedance.awemeopen.biz.carplay.feed.item.base.FeedItemViewHolder

class FeedItemAdapter(
    factory: FeedViewHolderFactory<out FeedItemViewHolder>,
    viewTypeCreator: IViewTypeCreator<FeedItemEntity>
) : AbsItemAdapter<FeedItemEntity, FeedItemUpdate>
    (factory, viewTypeCreator, FeedItemDiffCallback()) {
    /**
     * Passing true sets updateAll, so a bind with no payload redraws every part of the item.
     */
    override fun createDefaultUpdate() = FeedItemUpdate(true)
}
