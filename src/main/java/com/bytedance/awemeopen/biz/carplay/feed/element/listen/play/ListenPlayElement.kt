/*
 * Binds the play/pause icon of a listen-mode feed item to a ListenPlayElementAbility. The click
 * listener set in init and bind both call the ability, so ability() must run first; accept passes
 * only updates with updateVideo.
 */
package com.bytedance.awemeopen.biz.carplay.feed.element.listen.play

import android.view.View

import com.bytedance.awemeopen.biz.carplay.R
import com.bytedance.awemeopen.biz.carplay.base.utils.NoDoubleClickListener
import com.bytedance.awemeopen.biz.carplay.feed.adapter.adapter.feed.FeedAwemeItemEntity
import com.bytedance.awemeopen.biz.carplay.feed.adapter.adapter.feed.FeedItemUpdate
import com.bytedance.awemeopen.biz.carplay.feed.element.base.FeedElement

class ListenPlayElement(val view: View) : FeedElement<ListenPlayElementAbility> {

    /**
     * Reading this before ability() is called throws UninitializedPropertyAccessException, so a
     * click or bind before then fails.
     */
    private lateinit var ability: ListenPlayElementAbility

    private val playPauseIcon: View = view.findViewById(R.id.listen_feed_item_icon_play_pause)

    init {
        playPauseIcon.setOnClickListener(NoDoubleClickListener {
            ability.playOrPause()
        })
    }

    override fun ability(ability: ListenPlayElementAbility): ListenPlayElement {
        this.ability = ability
        return this
    }

    override fun accept(condition: FeedItemUpdate): Boolean {
        return condition.updateVideo
    }

    override fun bind(model: FeedAwemeItemEntity) {
        // Only the current item asks the ability; any other item is always selected, so a
        // non-current item shows selected whatever the player is doing.
        playPauseIcon.isSelected =
            if (model.isCurrent) ability.isPlaying() else true
        playPauseIcon.contentDescription =
            if (playPauseIcon.isSelected) view.resources.getString(R.string.aoc_voice_play)
            else view.resources.getString(R.string.aoc_voice_pause)
    }

    override fun recycle() {
        super.recycle()
    }
}
