/*
 * Forwards video metadata and playback state to the video media session held by MediaManager, so
 * that external media controllers see the current video. Each update is dropped when no session
 * exists.
 */
package com.bytedance.auto.lite.adaption.platform

import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.support.v4.media.session.PlaybackStateCompat.ACTION_PAUSE
import android.support.v4.media.session.PlaybackStateCompat.ACTION_PLAY
import android.support.v4.media.session.PlaybackStateCompat.ACTION_PLAY_PAUSE
import android.support.v4.media.session.PlaybackStateCompat.ACTION_SKIP_TO_NEXT
import android.support.v4.media.session.PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS
import android.support.v4.media.session.PlaybackStateCompat.ACTION_STOP
import com.bytedance.auto.lite.adaption.common.VideoPlaybackListener
import com.bytedance.auto.lite.adaption.framework.MediaManager

class DefaultVideoListener : VideoPlaybackListener {
    /**
     * Sent with every state update, so controllers always offer play, pause, toggle, stop and
     * previous/next, whatever the current state.
     */
    private val availableActions = (ACTION_PLAY or ACTION_PAUSE or ACTION_SKIP_TO_NEXT or ACTION_SKIP_TO_PREVIOUS
            or ACTION_PLAY_PAUSE
            or ACTION_STOP)

    override fun onMediaChanged(metadata: MediaMetadataCompat) {
        MediaManager.getVideoSession()?.setMetadata(metadata)
    }

    override fun onVideoPlaybackState(state: Int, position: Long) {
        // Speed is fixed at 1, so controllers advance the position from the given value at normal
        // rate.
        val playbackState = PlaybackStateCompat.Builder()
            .setActions(availableActions)
            .setState(
                state,
                position,
                1f
            )
            .build()
        MediaManager.getVideoSession()?.setPlaybackState(playbackState)
    }
}
