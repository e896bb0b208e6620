/*
 * Fixes BaseItemViewHolder's type parameters to feed entities and feed updates, the shared
 * supertype of every feed holder here.
 */
package com.bytedance.awemeopen.biz.carplay.feed.item.base

import android.view.View

import com.bytedance.awemeopen.biz.carplay.feed.adapter.adapter.feed.FeedItemEntity
import com.bytedance.awemeopen.biz.carplay.feed.adapter.adapter.feed.FeedItemUpdate

abstract class FeedItemViewHolder(view: View) : BaseItemViewHolder<FeedItemEntity, FeedItemUpdate>(view)
