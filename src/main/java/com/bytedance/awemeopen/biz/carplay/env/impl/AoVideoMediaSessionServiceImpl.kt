/*
 * Connects the video player to the platform's media controls through MediaManager.
 * observeMediaSession adapts the platform's MediaSessionCallback to a MediaSessionCompat.Callback
 * under a fixed session name, so control events reach the player. updateVideoMetadata publishes
 * metadata and records which player sent it. updateVideoPlaybackState forwards state and position
 * only for that recorded player, so metadata has to arrive before playback states or they are
 * dropped.
 */
package com.bytedance.awemeopen.biz.carplay.env.impl

import android.app.Activity
import android.os.Bundle
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import androidx.lifecycle.LifecycleOwner
import com.bytedance.auto.lite.adaption.common.MediaSessionCallback
import com.bytedance.auto.lite.adaption.framework.MediaManager
import com.bytedance.awemeopen.biz.carplay.env.def.AoVideoMediaSessionService
import com.bytedance.bdp.bdpbase.annotation.BdpServiceImpl

@BdpServiceImpl(services = [AoVideoMediaSessionService::class], priority = -10,
        title = "视频方控",
        desc = "视频方控",
        owner = "owner_a")
open class AoVideoMediaSessionServiceImpl : AoVideoMediaSessionService {

    /**
     * Null until the first metadata update. A later update from another player replaces it.
     */
    private var currentPlayerId: Int? = null

    override fun observeMediaSession(activity: Activity, lifecycleOwner: LifecycleOwner, callback: MediaSessionCompat.Callback) {
        MediaManager.observeVideoSession(activity, lifecycleOwner, object : MediaSessionCallback {
            override fun onSkipToPrevious() {
                callback.onSkipToPrevious()
            }

            override fun onSkipToNext() {
                callback.onSkipToNext()
            }

            override fun onSeekTo(pos: Long) {
                callback.onSeekTo(pos)
            }

            override fun onStop() {
                callback.onStop()
            }

            override fun onPause() {
                callback.onPause()
            }

            override fun onPlay() {
                callback.onPlay()
            }

            // The same constant used by updateVideoMetadata, so both calls name the same session.
            override fun getSessionName(): String {
                return SESSION_NAME
            }

            override fun onPlayFromMediaId(mediaId: String, extras: Bundle?) {
                callback.onPlayFromMediaId(mediaId, extras)
            }

        })
    }

    override fun updateVideoMetadata(playerId: Int, metadata: MediaMetadataCompat) {
        this.currentPlayerId = playerId
        MediaManager.updateVideoMetadata(
            SESSION_NAME,
            metadata
        )
    }

    override fun updateVideoPlaybackState(
        playerId: Int,
        mediaId: String,
        playBackState: PlaybackStateCompat
    ) {
        // For example, after metadata from player 3, states from player 3 pass through and states
        // from player 5 are ignored until player 5 sends metadata.
        if (currentPlayerId == playerId) {
            MediaManager.updateVideoPlaybackState(
                mediaId,
                playBackState.getState(),
                playBackState.getPosition()
            )
        }
    }

    companion object {
        private const val SESSION_NAME = "douyin_video"
    }
}
