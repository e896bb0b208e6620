/*
 * Sets up the play-list button of a listen-mode feed item on full updates only. bind picks the
 * icon from the ability's preferred play-list type and attaches a click handler that hands the
 * bound item's aweme to the ability.
 */
package com.bytedance.awemeopen.biz.carplay.feed.element.listen.playlist

import android.view.View

import com.bytedance.awemeopen.biz.carplay.R
import com.bytedance.awemeopen.biz.carplay.base.utils.NoDoubleClickListener
import com.bytedance.awemeopen.biz.carplay.compat.widget.AocCompatImageView
import com.bytedance.awemeopen.biz.carplay.feed.adapter.adapter.feed.FeedAwemeItemEntity
import com.bytedance.awemeopen.biz.carplay.feed.adapter.adapter.feed.FeedItemUpdate
import com.bytedance.awemeopen.biz.carplay.feed.element.base.FeedElement

class ListenPlayListElement(val view: View) :
    FeedElement<ListenPlayListElementAbility> {

    /**
     * Must be set through ability() before bind runs, because bind reads it without a check.
     */
    private lateinit var ability: ListenPlayListElementAbility
    private val playListIcon: AocCompatImageView =
        view.findViewById(R.id.listen_feed_item_icon_play_list)

    override fun ability(ability: ListenPlayListElementAbility): ListenPlayListElement {
        this.ability = ability
        return this
    }

    override fun accept(condition: FeedItemUpdate): Boolean {
        return condition.updateAll
    }

    override fun bind(data: FeedAwemeItemEntity) {
        val preferPlayListType = ability.preferPlayListType()
        // Icon depends on the preferred play list type; other types keep the current icon
        when (preferPlayListType) {
            // If a reused view showed type 1's icon and the next bind sees type 2, the type-1 icon
            // stays on screen.
            0 -> {
                playListIcon.setImageResource(R.drawable.aoc_ic_listen_play_list)
            }
            1 -> {
                playListIcon.setImageResource(R.drawable.aoc_ic_listen_mixcollect_bottom_btn)
            }
        }
        // Replaced on every bind, so a click reports the item bound last rather than an earlier
        // one this view held.
        playListIcon.setOnClickListener(NoDoubleClickListener {
            ability.onClickPlayList(data.aweme)
        })
    }

    override fun recycle() {
        super.recycle()
    }
}
