/*
 * Covers a feed item with a lock page when its charge info counts as unpaid, and hides the page
 * otherwise. A click on the lock page passes the item's aweme to the ability. Rebinding happens
 * only on full updates, and ability() has to be called before the first click.
 */
package com.bytedance.awemeopen.biz.carplay.feed.element.videotype.serieslock

import android.view.View
import android.view.ViewGroup
import com.bytedance.awemeopen.biz.carplay.R
import com.bytedance.awemeopen.biz.carplay.feed.adapter.adapter.feed.FeedAwemeItemEntity
import com.bytedance.awemeopen.biz.carplay.feed.adapter.adapter.feed.FeedItemUpdate
import com.bytedance.awemeopen.biz.carplay.feed.element.base.FeedElement
import com.bytedance.awemeopen.bizmodels.feed.series.isUnpaid

class SeriesLockElement(val v: View): FeedElement<SeriesLockElementAbility> {
    private val seriesLockViewGroup: ViewGroup = v.findViewById(R.id.feed_series_lock_page)
    private lateinit var ability: SeriesLockElementAbility

    override fun ability(ability: SeriesLockElementAbility): SeriesLockElement {
        this.ability = ability
        return this
    }

    override fun accept(condition: FeedItemUpdate): Boolean {
        return condition.updateAll
    }

    override fun bind(model: FeedAwemeItemEntity) {
        // The listener is set only in the unpaid branch. In the other branch any earlier listener
        // stays attached, but the page is GONE and gets no clicks.
        if (model.aweme.chargeInfo.isUnpaid()) {
            seriesLockViewGroup.visibility = View.VISIBLE
            seriesLockViewGroup.setOnClickListener {
                ability.onClickSeriesLock(model.aweme)
            }
        } else {
            seriesLockViewGroup.visibility = View.GONE
        }
    }
}
