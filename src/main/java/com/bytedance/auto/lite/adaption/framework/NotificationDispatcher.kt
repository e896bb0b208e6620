/*
 * Fans out media playback notifications to registered listeners, with separate audio and video
 * paths. The outer class only forwards add and remove calls to its two inner dispatchers. Each
 * inner dispatcher implements the listener interface itself, so it can be handed to whatever
 * produces events and relays every call to each listener in its list, in registration order. The
 * lists are iterated directly with forEach, so listeners should not add or remove listeners from
 * inside a callback.
 */
package com.bytedance.auto.lite.adaption.framework

import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat
import com.bytedance.auto.lite.adaption.common.AudioPlaybackListener
import com.bytedance.auto.lite.adaption.common.VideoPlaybackListener
import kotlinx.coroutines.CoroutineScope

class NotificationDispatcher(scope: CoroutineScope) {

    val audioDispatcher = AudioDispatcher(scope)

    val videoDispatcher = VideoDispatcher(scope)

    fun addAudioListener(audioPlaybackListener: AudioPlaybackListener) =
        audioDispatcher.addListener(audioPlaybackListener)

    fun addVideoListener(videoPlaybackListener: VideoPlaybackListener) =
        videoDispatcher.addListener(videoPlaybackListener)

    fun removeAudioListener(audioPlaybackListener: AudioPlaybackListener) =
        audioDispatcher.removeListener(audioPlaybackListener)

    fun removeVideoListener(videoPlaybackListener: VideoPlaybackListener) =
        videoDispatcher.removeListener(videoPlaybackListener)

    /**
     * Relays audio events to its list. The list accepts duplicates: a listener added twice
     * receives each event twice, and one removeListener call drops only its first occurrence.
     */
    class AudioDispatcher(private val scope: CoroutineScope) : AudioPlaybackListener {

        private val audioListeners: MutableList<AudioPlaybackListener> = mutableListOf()

        fun addListener(listener: AudioPlaybackListener) {
            audioListeners.add(listener)
        }

        // Arguments are passed through unchanged; nothing is filtered or cached, so a listener
        // added later does not see earlier state.
        override fun onAudioPlaybackState(state: Int, position: Long, speed: Float) {
            audioListeners.forEach { it.onAudioPlaybackState(state, position, speed) }
        }

        override fun onAudioPlaylist(queue: List<MediaSessionCompat.QueueItem>, title: String?) {
            audioListeners.forEach { it.onAudioPlaylist(queue, title) }
        }

        override fun onMediaChanged(metadata: MediaMetadataCompat) {
            audioListeners.forEach { it.onMediaChanged(metadata) }
        }

        fun removeListener(listener: AudioPlaybackListener) {
            audioListeners.remove(listener)
        }
    }

    /**
     * Same relay pattern as the audio dispatcher. onMediaChanged here reaches only video
     * listeners, even though the audio interface declares a method of the same name.
     */
    class VideoDispatcher(private val scope: CoroutineScope) : VideoPlaybackListener {

        private val videoListeners: MutableList<VideoPlaybackListener> = mutableListOf()

        fun addListener(listener: VideoPlaybackListener) {
            videoListeners.add(listener)
        }

        override fun onMediaChanged(metadata: MediaMetadataCompat) {
            videoListeners.forEach { it.onMediaChanged(metadata) }
        }

        override fun onVideoPlaybackState(state: Int, position: Long) {
            videoListeners.forEach { it.onVideoPlaybackState(state, position) }
        }

        fun removeListener(listener: VideoPlaybackListener) {
            videoListeners.remove(listener)
        }

    }

}
