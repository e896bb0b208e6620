/*
 * Shows whether an item is collected and forwards taps on the collect icon. bind sets the icon's
 * selected state from the model and gives it an accessibility description naming the action a tap
 * would take. Each tap passes the item's aweme to the ability, which must be set before the first
 * tap. The element rebinds only when a collect update is flagged.
 */
package com.bytedance.awemeopen.biz.carplay.feed.element.listen.collect

import android.view.View
import android.widget.ImageView

import com.bytedance.awemeopen.biz.carplay.R
import com.bytedance.awemeopen.biz.carplay.base.utils.NoDoubleClickListener
import com.bytedance.awemeopen.biz.carplay.feed.adapter.adapter.feed.FeedAwemeItemEntity
import com.bytedance.awemeopen.biz.carplay.feed.adapter.adapter.feed.FeedItemUpdate
import com.bytedance.awemeopen.biz.carplay.feed.element.base.FeedElement
import com.bytedance.awemeopen.infra.base.log.AoLogger

class ListenCollectElement(val v: View) : FeedElement<ListenCollectElementAbility> {

    private var collectIconView = (v.findViewById<ImageView>(R.id.feed_item_collect_icon))


    private lateinit var ability: ListenCollectElementAbility

    override fun ability(ability: ListenCollectElementAbility): ListenCollectElement {
        this.ability = ability
        return this
    }

    override fun accept(condition: FeedItemUpdate): Boolean {
        return condition.updateCollect
    }

    override fun bind(model: FeedAwemeItemEntity) {
        // The listener is replaced on every bind, so a reused view reports the aweme it is showing
        // now.
        collectIconView.setOnClickListener(NoDoubleClickListener { view ->
            AoLogger.i("awemecarsdk_3.20.0.0-rc.17feed", "onClick collect")
            ability.onCollectBtnClick(model.aweme)
        })
        val isCollected = model.isCollected
        collectIconView.isSelected = isCollected
        // A collected item is described with the cancel-collect string, and any other item with
        // the collect string.
        val contentDescritpion = if (isCollected) v.context.getString(R.string.aoc_voice_cancel_collect)
            else v.context.getString(R.string.aoc_voice_collect)
        collectIconView.contentDescription = contentDescritpion
    }
}
