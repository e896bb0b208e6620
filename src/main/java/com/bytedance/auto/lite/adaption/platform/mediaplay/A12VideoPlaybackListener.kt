/*
 * Forwards video player metadata and playback state to the video media session returned by
 * MediaManager.getVideoSession, skipping each update when that returns null.
 */
package com.bytedance.auto.lite.adaption.platform.mediaplay

import android.content.Context
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.PlaybackStateCompat

import com.bytedance.auto.lite.adaption.common.VideoPlaybackListener
import com.bytedance.auto.lite.adaption.framework.MediaManager

class A12VideoPlaybackListener(val context: Context): VideoPlaybackListener {
    private companion object {
        private const val TAG = "A12VideoPlaybackListener"
    }

    // bitmask of PlaybackStateCompat.ACTION_* flags
    private val availableActions = 567L

    override fun onMediaChanged(metadata: MediaMetadataCompat) {
        MediaManager.getVideoSession()?.setMetadata(metadata)
    }

    override fun onVideoPlaybackState(state: Int, currentProgress: Long) {
        // The speed is fixed at 1.0f because this callback receives none. The action set is fixed
        // and differs from the audio listener's.
        MediaManager.getVideoSession()?.setPlaybackState(
            PlaybackStateCompat.Builder().setActions(availableActions)
                .setState(state, currentProgress, 1.0f)
                .build()
        )
    }

}
