/*
 * Binds the play-speed icon of a feed item on video updates. A click hands the aweme and the icon
 * to the ability. The icon's LevelListDrawable level is set to the index PlaySpeed gives for the
 * displayed speed.
 */
package com.bytedance.awemeopen.biz.carplay.feed.element.common.playspeed

import android.graphics.drawable.LevelListDrawable
import android.view.View
import android.widget.ImageView
import com.bytedance.awemeopen.biz.carplay.R
import com.bytedance.awemeopen.biz.carplay.base.utils.NoDoubleClickListener
import com.bytedance.awemeopen.biz.carplay.feed.adapter.adapter.feed.FeedAwemeItemEntity
import com.bytedance.awemeopen.biz.carplay.feed.adapter.adapter.feed.FeedItemUpdate
import com.bytedance.awemeopen.biz.carplay.feed.element.base.FeedElement
import com.bytedance.awemeopen.biz.carplay.feed.pages.listen.controllers.playspeed.PlaySpeed

class PlaySpeedElement(val view: View) : FeedElement<PlaySpeedElementAbility> {
    private lateinit var ability: PlaySpeedElementAbility
    private val playSpeedIcon: ImageView = view.findViewById(R.id.listen_feed_item_icon_speed)

    override fun ability(ability: PlaySpeedElementAbility): PlaySpeedElement {
        this.ability = ability
        return this
    }

    override fun accept(condition: FeedItemUpdate): Boolean = condition.updateVideo

    override fun bind(data: FeedAwemeItemEntity) {
        // The listener is rebuilt on every bind so the click refers to the currently bound item's
        // aweme.
        playSpeedIcon.setOnClickListener(NoDoubleClickListener {
            ability.onClickPlaySpeed(data.aweme, playSpeedIcon)
        })
        // as? returns null when the drawable is not a LevelListDrawable, and the level update is
        // then skipped.
        val speedDrawable = playSpeedIcon.drawable as? LevelListDrawable
        // Items that are not current show the index for 1.0f, so only the current item reflects
        // the ability's chosen speed.
        speedDrawable?.level =
            PlaySpeed.speedToIndex(if (data.isCurrent) ability.speed else 1.0f)
    }
}
