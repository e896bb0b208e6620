/*
 * Bridges the app's MediaSessionCompat-based media controls to the platform MediaManager. Each
 * registered callback is wrapped in a MediaSessionCallback that reports a fixed session name and
 * forwards play, pause, play-from-id, seek, skip and stop to it. Metadata and playlist updates are
 * sent under that same session name, while playback state is keyed by the given media id.
 * initMediaSession creates the platform audio session only when MediaManager has none yet.
 */
package com.bytedance.awemeopen.biz.carplay.env.impl

import android.os.Bundle
import android.os.ResultReceiver
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat

import com.bytedance.auto.lite.adaption.common.MediaSessionCallback
import com.bytedance.auto.lite.adaption.framework.MediaManager
import com.bytedance.awemeopen.biz.carplay.env.def.AoAudioMediaSessionService
import com.bytedance.awemeopen.infra.base.context.AoContext
import com.bytedance.bdp.bdpbase.annotation.BdpServiceImpl

@BdpServiceImpl(
    services = [AoAudioMediaSessionService::class],
    priority = -10,
    owner = "developer1",
    title = "音频方控",
    desc = "音频方控"
)
open class AoAudioMediaSessionServiceImpl : AoAudioMediaSessionService {

    /**
     * Keeps the wrapper created for each app callback so that unregisterMediaSession can hand
     * MediaManager the very object that was registered; registering the same callback again
     * overwrites its entry.
     */
    private val map: MutableMap<MediaSessionCompat.Callback, MediaSessionCallback> = mutableMapOf()

    override fun getCurrentAudioId(): String {
        return MediaManager.currentAudioId
    }

    override fun initMediaSession() {
        // Repeated calls do nothing once MediaManager already holds an audio session.
        if (MediaManager.audioSession == null) {
            MediaManager.initAudioSession(AoContext.getApplication())
        }
    }

    override fun registerMediaSession(callback: MediaSessionCompat.Callback) {
        val mediaSessionCallback = object : MediaSessionCallback {
            override fun getSessionName(): String {
                return SESSION_NAME
            }

            // Commands are not passed on to the app callback; only the interface's default
            // handling runs.
            override fun onCommand(command: String?, extras: Bundle?, receiver: ResultReceiver?) {
                super.onCommand(command, extras, receiver)
            }

            override fun onPause() {
                callback.onPause()
            }

            override fun onPlay() {
                callback.onPlay()
            }

            override fun onPlayFromMediaId(mediaId: String, extras: Bundle?) {
                callback.onPlayFromMediaId(mediaId, extras)
            }

            override fun onSeekTo(position: Long) {
                callback.onSeekTo(position)
            }

            override fun onSkipToNext() {
                callback.onSkipToNext()
            }

            override fun onSkipToPrevious() {
                callback.onSkipToPrevious()
            }

            override fun onStop() {
                callback.onStop()
            }
        }

        map[callback] = mediaSessionCallback
        MediaManager.registerSessionCallback(mediaSessionCallback)
    }

    /**
     * A callback that was never registered, or was already removed, is ignored.
     */
    override fun unregisterMediaSession(callback: MediaSessionCompat.Callback) {
        val aoCallback = map.remove(callback)
        if (aoCallback != null) {
            MediaManager.unregisterSessionCallback(aoCallback)
        }
    }

    override fun updateAudioMetadata(metadata: MediaMetadataCompat) {
        MediaManager.updateAudioMetadata(SESSION_NAME, metadata)
    }

    override fun updateAudioPlaybackState(mediaId: String, state: PlaybackStateCompat): Boolean {
        // Unpacks the compat state into its state code, position and playback speed; the Boolean
        // result is whatever MediaManager reports.
        return MediaManager.updateAudioPlaybackState(mediaId, state.getState(), state.getPosition(), state.getPlaybackSpeed())
    }

    override fun updateAudioPlaylist(queue: MutableList<MediaSessionCompat.QueueItem>, title: String?) {
        MediaManager.updateAudioPlaylist(SESSION_NAME, queue, title)
    }

    override fun getMediaSchemaKey(): String {
        return "media.widget.schema"
    }

    override fun getMediaPageSource(): String {
        return "media.page.source"
    }

    private companion object {
        private const val SESSION_NAME = "douyin_audio"
    }
}
