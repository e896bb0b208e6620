/*
 * Shows a feed item's cover on its video view when a full update arrives. It picks a cover for the
 * aweme's video and sizes the view from the video's width and height. That cover becomes both the
 * background and a scaled foreground.
 */
package com.bytedance.awemeopen.biz.carplay.feed.element.videotype.cover

import android.view.View

import com.bytedance.awemeopen.biz.carplay.R
import com.bytedance.awemeopen.biz.carplay.base.player.FullVideoView
import com.bytedance.awemeopen.biz.carplay.feed.adapter.adapter.feed.FeedAwemeItemEntity
import com.bytedance.awemeopen.biz.carplay.feed.adapter.adapter.feed.FeedItemUpdate
import com.bytedance.awemeopen.biz.carplay.feed.element.base.FeedElement
import com.bytedance.awemeopen.biz.carplay.feed.pages.common.awemehelper.CoverHelper

class CoverViewElement(val view: View) : FeedElement<CoverViewElementAbility> {

    private var ability: CoverViewElementAbility? = null
    private var fullVideoView: FullVideoView = view.findViewById(R.id.item_feeditem_videoview)

    override fun ability(ability: CoverViewElementAbility): CoverViewElement {
        this.ability = ability
        return this
    }

    override fun accept(condition: FeedItemUpdate): Boolean {
        return condition.updateAll
    }

    override fun bind(data: FeedAwemeItemEntity) {
        val aweme = data.aweme
        // Items with no video return here without touching the view, so it keeps whatever cover it
        // showed before.
        val video = aweme.video ?: return

        val coverUrl = CoverHelper.findBestCover(video)
        val fitSize = fullVideoView.fitSize(video.width, video.height)
        fullVideoView.setBackgroundUrl(coverUrl)
        fullVideoView.setForegroundUrl(coverUrl, fitSize.coverScaleType)
    }
}
