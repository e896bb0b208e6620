/*
 * Callbacks reporting a media queue with its current id, metadata changes, and playback state,
 * position and speed, defaulting to 1.
 */
package com.bytedance.auto.lite.adaption.common

import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat

interface AudioPlaybackListener {
    fun onAudioPlaylist(queue: List<MediaSessionCompat.QueueItem>, mediaId: String?)
    fun onMediaChanged(mediaMetadataCompat: MediaMetadataCompat)
    fun onAudioPlaybackState(state: Int, position: Long, speed: Float = 1f)
}
