/*
 * Binds one feed item into a player view whose surface is shared for projecting video to another
 * display. The holder must call ability() first. It stores the ability, points the video view's
 * scaling at the ability's size view and hands the player surface over. bind() then either draws
 * the live player for the current item or resets the item to its static layers.
 */
package com.bytedance.awemeopen.biz.carplay.base.multidisplay.projection.element

import android.view.View
import com.bytedance.awemeopen.biz.carplay.R
import com.bytedance.awemeopen.biz.carplay.base.player.FullVideoView
import com.bytedance.awemeopen.biz.carplay.feed.adapter.adapter.feed.FeedAwemeItemEntity
import com.bytedance.awemeopen.biz.carplay.feed.adapter.adapter.feed.FeedItemUpdate
import com.bytedance.awemeopen.biz.carplay.feed.element.base.FeedElement
import com.bytedance.awemeopen.biz.carplay.feed.element.videotype.video.CalculateSizeSource
import com.bytedance.awemeopen.biz.carplay.feed.element.videotype.video.updateUi
import com.bytedance.awemeopen.infra.base.log.AoLogger

class VideoProjectionViewElement(val view: View) :
    FeedElement<VideoProjectionViewElementAbility> {

    private var fullVideoView: FullVideoView = view.findViewById(R.id.item_feeditem_videoview)
    /**
     * Set only by ability(), so calling bind() before ability() throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var ability: VideoProjectionViewElementAbility

    override fun ability(ability: VideoProjectionViewElementAbility): VideoProjectionViewElement {
        this.ability = ability
        fullVideoView.videoView.setScaleSizeSource(CalculateSizeSource(ability.videoSizeView()))
        ability.saveSurfaceSource(fullVideoView.surfaceSource)
        return this
    }

    /**
     * Only updates flagged as video updates reach bind(); other updates leave the video view as it
     * is.
     */
    override fun accept(condition: FeedItemUpdate): Boolean = condition.updateVideo

    override fun bind(data: FeedAwemeItemEntity) {
        // The live player is drawn only for the current item while projection is active; every
        // other case falls through to the reset below.
        if (data.isCurrent && ability.isVideoProjecting()) {
            AoLogger.i("awemecarsdk_3.20.0.0-rc.17feed", "video projection in foreground")
            fullVideoView.updateUi(
                ability.activity(),
                ability.videoPlayer(), ability.videoPlayerContext(), data, true
            )
            return
        }

        // hide video view
        fullVideoView.hideVideoView()

        // show background & foreground view
        fullVideoView.showBackgroundView()
        fullVideoView.showForegroundView()

        // hide hint
        fullVideoView.hideProjectionHint()
        fullVideoView.playIcon.visibility = View.GONE

        // Clearing customPlayer and tag detaches the view from whatever player an earlier bind
        // attached.
        fullVideoView.videoView.customPlayer = null
        fullVideoView.videoView.tag = null
    }
}
