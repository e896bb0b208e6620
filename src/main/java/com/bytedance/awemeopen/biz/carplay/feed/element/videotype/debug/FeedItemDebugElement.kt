/*
 * Shows or hides a debug label on a feed item during full updates. When an ability is attached and
 * reports debugging enabled, the label shows the aweme's aid and forwards taps to that ability;
 * otherwise the label is hidden.
 */
package com.bytedance.awemeopen.biz.carplay.feed.element.videotype.debug

import android.view.View

import com.bytedance.awemeopen.biz.carplay.R
import com.bytedance.awemeopen.biz.carplay.compat.widget.AocCompatTextView
import com.bytedance.awemeopen.biz.carplay.feed.adapter.adapter.feed.FeedAwemeItemEntity
import com.bytedance.awemeopen.biz.carplay.feed.adapter.adapter.feed.FeedItemUpdate
import com.bytedance.awemeopen.biz.carplay.feed.element.base.FeedElement

class FeedItemDebugElement(v: View) : FeedElement<ItemDebugAbility> {
    private var ability: ItemDebugAbility? = null
    private var awemeDebugTextView: AocCompatTextView? = v.findViewById(R.id.feed_item_aweme_debug)

    override fun ability(ability: ItemDebugAbility): FeedItemDebugElement {
        this.ability = ability
        return this
    }

    override fun accept(condition: FeedItemUpdate): Boolean {
        return condition.updateAll
    }

    override fun bind(model: FeedAwemeItemEntity) {
        // region Debug信息
        if (ability != null && ability!!.isDebugEnable) {
            awemeDebugTextView?.visibility = View.VISIBLE
            val aweme = model.aweme
            awemeDebugTextView?.text = aweme.aid
            // The listener captures this bind's aweme but reads the ability only when the label is
            // tapped.
            awemeDebugTextView?.setOnClickListener {
                ability?.onDebugItemClick(aweme)
            }
        } else {
            awemeDebugTextView?.visibility = View.GONE
        }
        // endregion
    }
}
