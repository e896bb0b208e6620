/*
 * Copies audio player events into the shared media session held by MediaManager, covering
 * metadata, playback state and the queue. Each access is null-safe, so every update is dropped
 * silently while no session exists.
 */
package com.bytedance.auto.lite.adaption.platform

import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import com.bytedance.auto.lite.adaption.common.AudioPlaybackListener
import com.bytedance.auto.lite.adaption.framework.MediaManager

class DefaultAudioListener : AudioPlaybackListener {

    // stop, pause, play, skip to previous/next, seek, play/pause, play from media id
    private val availableActions = 1847L

    override fun onMediaChanged(metadata: MediaMetadataCompat) {
        MediaManager.audioSession?.setMetadata(metadata)
    }

    /**
     * Builds a new PlaybackStateCompat on each call rather than updating a previous one.
     */
    override fun onAudioPlaybackState(state: Int, position: Long, speed: Float) {
        MediaManager.audioSession?.setPlaybackState(
            PlaybackStateCompat.Builder()
                .setActions(availableActions)
                .setState(state, position, speed)
                .build()
        )
    }

    override fun onAudioPlaylist(queue: List<MediaSessionCompat.QueueItem>, title: String?) {
        MediaManager.audioSession?.also {
            it.setQueue(queue)
            // A null title leaves the previously set queue title in place.
            if (title != null) it.setQueueTitle(title)
        }
    }
}
