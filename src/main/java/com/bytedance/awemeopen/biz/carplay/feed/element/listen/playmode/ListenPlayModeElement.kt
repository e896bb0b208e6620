/*
 * Sets up the play-mode toggle of a listen-mode feed item on full updates only. bind derives the
 * icon's selected state and spoken description from the ability's autoplay flag and attaches a
 * click handler carrying the bound aweme.
 */
package com.bytedance.awemeopen.biz.carplay.feed.element.listen.playmode

import android.view.View

import com.bytedance.awemeopen.biz.carplay.R
import com.bytedance.awemeopen.biz.carplay.base.utils.NoDoubleClickListener
import com.bytedance.awemeopen.biz.carplay.feed.adapter.adapter.feed.FeedAwemeItemEntity
import com.bytedance.awemeopen.biz.carplay.feed.adapter.adapter.feed.FeedItemUpdate
import com.bytedance.awemeopen.biz.carplay.feed.element.base.FeedElement

class ListenPlayModeElement(val view: View) :
    FeedElement<ListenPlayModeElementAbility> {

    private lateinit var ability: ListenPlayModeElementAbility
    private val playModeIcon: View = view.findViewById(R.id.listen_feed_item_icon_play_mode)

    override fun ability(ability: ListenPlayModeElementAbility): ListenPlayModeElement {
        this.ability = ability
        return this
    }

    override fun accept(condition: FeedItemUpdate): Boolean {
        return condition.updateAll
    }

    override fun bind(model: FeedAwemeItemEntity) {
        // Selected means not autoplay: when isAutoplayMode() returns false the icon is selected
        // and described with aoc_voice_play_loop, otherwise with aoc_voice_play_simple.
        playModeIcon.isSelected = !ability.isAutoplayMode()
        playModeIcon.contentDescription = if (playModeIcon.isSelected) view.resources.getString(R.string.aoc_voice_play_loop)
            else view.resources.getString(R.string.aoc_voice_play_simple)
        // Reattached on each bind so the click passes the latest model's aweme.
        playModeIcon.setOnClickListener(NoDoubleClickListener {
            ability.onClickPlayMode(model.aweme)
        })
    }

    override fun recycle() {
        super.recycle()
    }
}
