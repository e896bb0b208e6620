/*
 * Binds the collect button of a feed item view. ability must be set first; accept lets the caller
 * skip updates whose updateCollect flag is false; and bind wires the click handler, the count text
 * and the selected state from the entity. Clicks are forwarded to the ability, which decides what
 * collecting does.
 */
package com.bytedance.awemeopen.biz.carplay.feed.element.common.collect

import android.view.View
import android.widget.TextView

import com.bytedance.awemeopen.biz.carplay.R
import com.bytedance.awemeopen.biz.carplay.base.kts.displayCount
import com.bytedance.awemeopen.biz.carplay.base.utils.NoDoubleClickListener
import com.bytedance.awemeopen.biz.carplay.feed.adapter.adapter.feed.FeedAwemeItemEntity
import com.bytedance.awemeopen.biz.carplay.feed.adapter.adapter.feed.FeedItemUpdate
import com.bytedance.awemeopen.biz.carplay.feed.element.base.FeedElement
import com.bytedance.awemeopen.infra.base.log.AoLogger

class CollectElement(val v: View) : FeedElement<CollectElementAbility> {

    /**
     * The click listener reads this, so ability() must be called before a bound button is clicked,
     * or the access throws UninitializedPropertyAccessException.
     */
    private lateinit var ability: CollectElementAbility

    private var collectView: View = v.findViewById(R.id.ll_collect)
    /**
     * Declared nullable so a layout without the count view still binds; the count update is then
     * skipped.
     */
    private var collectCountTextView: TextView? = v.findViewById(R.id.feed_item_collect_count)

    override fun ability(ability: CollectElementAbility): CollectElement {
        this.ability = ability
        return this
    }

    override fun accept(condition: FeedItemUpdate): Boolean {
        return condition.updateCollect
    }

    override fun bind(model: FeedAwemeItemEntity) {
        // Each bind installs a new listener that captures the current model, so a reused view
        // reports the item it now shows.
        collectView.setOnClickListener(NoDoubleClickListener { v: View? ->
            AoLogger.i("awemecarsdk_3.20.0.0-rc.17feed", "onClick collect")
            ability.onCollectBtnClick(model.aweme)
        })
        collectCountTextView?.displayCount(model.collectCount)
        // isCollected drives both the selected state and the spoken label: true gives the
        // cancel-collect string, false gives the collect string.
        model.isCollected.let {
            collectView.isSelected = it
            collectView.contentDescription = v.context.getString(
                if (it) R.string.aoc_voice_cancel_collect else R.string.aoc_voice_collect
            )
        }
    }

    override fun recycle() {
        super.recycle()
    }
}
