/*
 * Shows or hides a feed item's follow control and forwards its clicks to the injected
 * FollowElementAbility. It is rebound only when the update's updateFollow flag is set. ability()
 * must be called before the first click, because reading the unset lateinit field throws.
 */
package com.bytedance.awemeopen.biz.carplay.feed.element.videotype.detail.follow

import android.view.View

import com.bytedance.awemeopen.biz.carplay.R
import com.bytedance.awemeopen.biz.carplay.feed.adapter.adapter.feed.FeedAwemeItemEntity
import com.bytedance.awemeopen.biz.carplay.feed.adapter.adapter.feed.FeedItemUpdate
import com.bytedance.awemeopen.biz.carplay.feed.element.base.FeedElement
import com.bytedance.awemeopen.infra.base.log.AoLogger

class FollowElement(v: View) : FeedElement<FollowElementAbility> {

    private val followView: View = v.findViewById<View>(R.id.ll_follow)

    private lateinit var ability: FollowElementAbility

    override fun accept(condition: FeedItemUpdate): Boolean =
        condition.updateFollow

    override fun ability(ability: FollowElementAbility): FollowElement {
        this.ability = ability
        return this
    }

    override fun bind(model: FeedAwemeItemEntity) {
        // The view is brought to the front so it draws over its siblings. Each bind replaces the
        // click listener, so a click reports the most recently bound aweme.
        followView.run {
            bringToFront()
            visibility =
                if (model.showAuthorFollow) View.VISIBLE else View.GONE
            setOnClickListener {
                AoLogger.i("awemecarsdk_3.20.0.0-rc.17feed", "onClick follow")
                ability.onClickFollow(model.aweme)
            }
        }
    }
}
