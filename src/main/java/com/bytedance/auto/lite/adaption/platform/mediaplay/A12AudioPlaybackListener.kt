/*
 * Forwards audio player events to the shared audio media session held by MediaManager: playback
 * state, the queue with its title, and the current metadata. Each call does nothing when that
 * session is null.
 */
package com.bytedance.auto.lite.adaption.platform.mediaplay

import android.content.Context
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat

import com.bytedance.auto.lite.adaption.common.AudioPlaybackListener
import com.bytedance.auto.lite.adaption.framework.MediaManager

class A12AudioPlaybackListener(val context: Context): AudioPlaybackListener {

    companion object {
        private const val TAG = "A12AudioPlaybackListener"
    }

    // bitmask of PlaybackStateCompat.ACTION_* flags
    private val availableActions = 1847L

    override fun onAudioPlaybackState(
        state: Int,
        currentProgress: Long,
        playbackSpeed: Float
    ) {
        // A new PlaybackStateCompat is built on every call with the same fixed action set, so the
        // advertised actions do not change with the state.
        MediaManager.audioSession?.setPlaybackState(
            PlaybackStateCompat.Builder().setActions(availableActions)
                .setState(state, currentProgress, playbackSpeed)
                .build()
        )
    }

    override fun onAudioPlaylist(queue: List<MediaSessionCompat.QueueItem>, queueTitle: String?) {
        MediaManager.audioSession?.apply {
            setQueue(queue)
            // A null title leaves whatever queue title the session already has.
            queueTitle?.let { setQueueTitle(it) }
        }
    }

    override fun onMediaChanged(metadata: MediaMetadataCompat) {
        MediaManager.audioSession?.setMetadata(metadata)
    }
}
