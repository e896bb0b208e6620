/*
 * Drives a feed item's FullVideoView. ability() must be called before bind(). It sets the scale
 * size source and hands the surface source back. bind() then picks one of three states: live
 * playback through updateUi for the current item, a projection hint, or a static cover. The video
 * view's tag (aweme id) and customPlayer record which item and player are bound to the surface.
 * updateUi compares them to skip a redundant rebind, and bind clears them to force one.
 * updatePlayIcon shows the pause icon and may delay that by 200 ms through a Runnable stored in
 * the icon's tag.
 */
package com.bytedance.awemeopen.biz.carplay.feed.element.videotype.video

import android.app.Activity
import android.view.View

import androidx.lifecycle.Lifecycle

import com.bytedance.awemeopen.biz.carplay.R
import com.bytedance.awemeopen.biz.carplay.base.player.FullVideoView
import com.bytedance.awemeopen.biz.carplay.feed.adapter.adapter.feed.FeedAwemeItemEntity
import com.bytedance.awemeopen.biz.carplay.feed.adapter.adapter.feed.FeedItemUpdate
import com.bytedance.awemeopen.biz.carplay.feed.element.base.FeedElement
import com.bytedance.awemeopen.biz.carplay.feed.player.PlayerContext
import com.bytedance.awemeopen.bizmodels.feed.series.isUnpaid
import com.bytedance.awemeopen.infra.base.log.AoLogger
import com.bytedance.awemeopen.infra.base.player.IAoPlayer

private const val TAG = "awemecarsdk_3.20.0.0-rc.17feed"

class VideoViewElement(val view: View) : FeedElement<VideoViewElementAbility> {

    /**
     * Looked up once at construction, so the inflated view must contain this id.
     */
    private var fullVideoView: FullVideoView = view.findViewById(R.id.item_feeditem_videoview)

    /**
     * Set only by ability(); calling bind first throws UninitializedPropertyAccessException.
     */
    private lateinit var ability: VideoViewElementAbility

    /**
     * The size source reads videoSizeView's dimensions each time the player asks, not once here;
     * returns this for chaining.
     */
    override fun ability(ability: VideoViewElementAbility): VideoViewElement {
        this.ability = ability
        fullVideoView.videoView.setScaleSizeSource(CalculateSizeSource(ability.videoSizeView()))
        ability.saveSurfaceSource(fullVideoView.surfaceSource)
        return this
    }

    /**
     * Only updates with updateVideo set reach bind for this element.
     */
    override fun accept(condition: FeedItemUpdate): Boolean {
        return condition.updateVideo
    }

    override fun bind(data: FeedAwemeItemEntity) {
        val isVideoProjecting = ability.isVideoProjecting
        // The current item without projection gets full playback UI. With projection it gets the
        // hint and play icon, then falls through to clear the binding.
        if (data.isCurrent) {
            if (!isVideoProjecting) {
                fullVideoView.updateUi(
                    ability.activity(),
                    ability.videoPlayer(),
                    ability.videoPlayerContext(),
                    data,
                    false,
                )
                // Returning here keeps customPlayer and tag, so the next updateUi for the same
                // aweme can skip rebinding the surface.
                return
            } else {
                AoLogger.i(TAG, "video projection in foreground")
                fullVideoView.hideVideoView()
                fullVideoView.hideBackgroundView()
                fullVideoView.hideForegroundView()
                fullVideoView.showProjectionHint()
                fullVideoView.updatePlayIcon(ability.activity(), ability.videoPlayerContext())
            }
        } else {
            // Non-current items never show video: the cover appears unless projecting, and the
            // play icon is hidden outright.
            fullVideoView.hideVideoView()
            if (isVideoProjecting) {
                fullVideoView.hideBackgroundView()
                fullVideoView.hideForegroundView()
                fullVideoView.showProjectionHint()
            } else {
                fullVideoView.showBackgroundView()
                fullVideoView.showForegroundView()
                fullVideoView.hideProjectionHint()
            }
            fullVideoView.playIcon.visibility = View.GONE
        }
        // Clearing both makes updateUi's check fail next time, forcing a fresh bindSurface when
        // this view becomes current.
        fullVideoView.videoView.customPlayer = null
        fullVideoView.videoView.tag = null
    }

    /**
     * Sets the play icon's width and height to the dimen_standard_60 pixel size.
     */
    fun smallIcon() {
        val params = fullVideoView.playIcon.layoutParams
        params.height = view.context.resources.getDimensionPixelSize(R.dimen.dimen_standard_60)
        params.width = view.context.resources.getDimensionPixelSize(R.dimen.dimen_standard_60)
        fullVideoView.playIcon.layoutParams = params
    }
}

/**
 * The icon is wanted when showPause or userPause is set. Hiding is immediate. Showing is also
 * immediate if the icon is already visible, audioFocus is true, or the state is anything but
 * exactly STARTED, so RESUMED shows at once. Only in STARTED is the show deferred 200 ms.
 */
fun FullVideoView.updatePlayIcon(activity: Activity, playerContext: PlayerContext) {
    val iconVisibility = if (playerContext.showPause || playerContext.userPause) {
        View.VISIBLE
    } else {
        View.GONE
    }
    // View.getHandler is null while the icon is detached, so nothing can be posted or removed.
    val handler = playIcon.handler
    if (handler == null) {
        // Without a handler nothing can be posted; a finishing activity does not show the icon
        if (!activity.isFinishing || iconVisibility != View.VISIBLE) {
            playIcon.visibility = iconVisibility
        }
        return
    }
    // Removes any pending delayed show and clears the tag so a later call can schedule again.
    fun cancelTagTask() {
        val runnable = playIcon.tag
        playIcon.tag = null
        if (runnable is Runnable) {
            handler.removeCallbacks(runnable)
        }
    }
    if (iconVisibility == View.VISIBLE) {
        if (playIcon.visibility == View.VISIBLE || playerContext.lifecycleState != Lifecycle.State.STARTED || playerContext.audioFocus) {
            cancelTagTask()
            playIcon.visibility = View.VISIBLE
        } else {
            // A delayed show is already pending; posting another would stack runnables.
            if (playIcon.tag is Runnable) {
                return
            }
            // Re-reads the flags when it runs, so if playback resumes within 200 ms the icon stays
            // hidden.
            val runnable = Runnable {
                val iconVisibility = if (playerContext.showPause || playerContext.userPause) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                playIcon.visibility = iconVisibility
                playIcon.tag = null
            }
            playIcon.tag = runnable
            handler.postDelayed(runnable, 200)
        }
    } else {
        cancelTagTask()
        playIcon.visibility = iconVisibility
    }
}

/**
 * Puts the current item into playback state. The video stays transparent until videoAlready is
 * set, with the foreground covering it. The surface is bound when projecting or at least STARTED,
 * and the play icon is updated last.
 */
fun FullVideoView.updateUi(
    activity: Activity,
    player: IAoPlayer,
    playerContext: PlayerContext,
    data: FeedAwemeItemEntity,
    isProjecting: Boolean
) {
    val aweme = data.aweme
    val paused = playerContext.showPause || playerContext.userPause
    val started = playerContext.lifecycleState.isAtLeast(Lifecycle.State.STARTED)

    AoLogger.i(
        TAG,
        "updateUi@${hashCode()} aid=${aweme.aid} isProjecting=$isProjecting $playerContext"
    )
    showVideoView()

    val videoView = this.videoView
    videoView.alpha = if (playerContext.videoAlready) 1f else 0f
    if (isProjecting || started) {
        // Rebinds when the player lacks a render target, no player is attached, or the tag holds
        // another aid. For example, a view reused from aid A for aid B has tag A != B and is
        // rebound.
        if (!player.hasRenderTarget() || videoView.customPlayer == null || videoView.tag != aweme.aid) {
            videoView.customPlayer = player
            videoView.tag = aweme.aid

            // Measure with the exact layout size before binding the surface
            val layoutParams = videoView.layoutParams
            val widthMeasure = View.MeasureSpec.makeMeasureSpec(layoutParams.width, View.MeasureSpec.EXACTLY)
            val heightMeasure = View.MeasureSpec.makeMeasureSpec(layoutParams.height, View.MeasureSpec.EXACTLY)
            videoView.measure(widthMeasure, heightMeasure)

            AoLogger.i(
                TAG,
                "updateUi@${hashCode()} bindSurface aid=${aweme.aid} isProjecting=$isProjecting $playerContext"
            )
            videoView.bindSurface()
        }
    } else {
        // Below STARTED the tag is dropped, so the first updateUi after starting always rebinds.
        videoView.tag = null
    }
    showBackgroundView()
    if (playerContext.videoAlready) {
        hideForegroundView()
    } else {
        showForegroundView()
    }
    hideProjectionHint()
    // Unpaid items clear both pause flags before the icon update, so their play icon ends up
    // hidden.
    if (aweme.chargeInfo.isUnpaid()) {
        playerContext.showPause = false
        playerContext.userPause = false
    }
    updatePlayIcon(activity, playerContext)
}
