/*
 * Placeholder view binder: init and bind have empty bodies, so the item layout stays exactly as
 * inflated, whatever entity or position is passed.
 */
package com.bytedance.awemeopen.biz.carplay.card.entrycard.placeholder

import android.view.View

import com.bytedance.awemeopen.biz.carplay.card.entrycard.base.ViewVH
import com.bytedance.awemeopen.biz.carplay.feed.adapter.adapter.feed.FeedItemEntity

class CardPlaceholderVH : ViewVH<FeedItemEntity> {
    override fun init(v: View) {
    }

    override fun bind(entity: FeedItemEntity, position: Int) {
    }
}
