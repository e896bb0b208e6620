/*
 * Holds mutable playback state shared between the player data model and its callers: the focus,
 * pause, readiness, speed and mute flags that checkPlayState and tryPlayOrPause read.
 */
package com.bytedance.awemeopen.biz.carplay.feed.player

import androidx.lifecycle.Lifecycle

open class PlayerContext {
    var displayId: Int = 0
    var showPause: Boolean = false
    var userPause: Boolean = false
    var lifecycleState: Lifecycle.State = Lifecycle.State.INITIALIZED
    var isTopActivity: Boolean = false
    var audioFocus: Boolean = false
    var audioFocusLoss: Boolean = false
    var audioStream: Int = -1
    var videoAlready: Boolean = false
    var speed: Float = 1f
    var isMute: Boolean = false
    var isActive: Boolean = true

    /**
     * Copies only userPause, videoAlready, speed and isMute; display, lifecycle, focus, stream and
     * isActive keep this instance's values.
     */
    fun copy(that: PlayerContext) {
        userPause = that.userPause
        videoAlready = that.videoAlready
        speed = that.speed
        isMute = that.isMute
    }

    override fun toString(): String {
        return "PlayerContext(displayId=$displayId, showPause=$showPause, " +
                "userPause=$userPause, lifecycleState=$lifecycleState, " +
                "isTopActivity=$isTopActivity, audioFocus=$audioFocus, " +
                "audioFocusLoss=$audioFocusLoss, audioStream=$audioStream, " +
                "videoAlready=$videoAlready, speed=$speed, isMute=$isMute)"
    }
}
