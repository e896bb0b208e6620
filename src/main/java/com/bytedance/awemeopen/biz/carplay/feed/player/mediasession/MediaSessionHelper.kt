/*
 * Base for helpers that link the feed player to an Android media session in both directions.
 * Transport commands from the session (play, pause, seek, stop, skip) go to the player data model
 * or to the callback. Player status changes go back to the session as playback states and
 * metadata. A one-second timer pushes the playback position while the player is playing.
 * Subclasses decide in bind and unbind when the session callback, status listener and timer are
 * attached and detached.
 */
package com.bytedance.awemeopen.biz.carplay.feed.player.mediasession

import android.os.Bundle
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat

import com.bytedance.awemeopen.biz.carplay.base.player.TickTimer
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.vm.FeedViewModel
import com.bytedance.awemeopen.biz.carplay.feed.player.FeedPlayerDataModel
import com.bytedance.awemeopen.biz.carplay.feed.player.FeedPlayerHelper
import com.bytedance.awemeopen.biz.carplay.feed.player.FeedPlayerListener
import com.bytedance.awemeopen.infra.base.log.AoLogger
import com.bytedance.awemeopen.infra.base.player.PlayStatusListener

/**
 * MediaSession播放回调。
 */
abstract class MediaSessionHelper(
    val viewModel: FeedViewModel<*>,
    val callback: Callback = object : Callback {
        /**
         * By default skipping is passed to the view model; callers can supply their own Callback
         * to change it.
         */
        override fun onSkipToNext() {
            viewModel.skipToNext()
        }

        override fun onSkipToPrevious() {
            viewModel.skipToPrevious()
        }
    }
) : FeedPlayerHelper {
    interface Callback {
        fun onSkipToNext()
        fun onSkipToPrevious()
    }

    val feedPlayer: FeedPlayerDataModel = viewModel.feedPlayerDataModel

    // Lazy, so the session callback is built only when a subclass first registers or observes the
    // session.
    protected val mediaSessionCallback by lazy {
        object : MediaSessionCompat.Callback() {
            override fun onPause() {
                AoLogger.i("awemecarsdk_3.20.0.0-rc.17feed", "mediaSession onPause")
                feedPlayer.pause()
            }

            override fun onPlay() {
                AoLogger.i("awemecarsdk_3.20.0.0-rc.17feed", "mediaSession onPlay")
                feedPlayer.play("on_play")
            }

            /**
             * Only logged; no playback starts from a media id.
             */
            override fun onPlayFromMediaId(mediaId: String?, extras: Bundle?) {
                AoLogger.i("awemecarsdk_3.20.0.0-rc.17feed", "mediaSession onPlayFromMediaId mediaId=$mediaId, extras=$extras")
            }

            override fun onSeekTo(position: Long) {
                AoLogger.i("awemecarsdk_3.20.0.0-rc.17feed", "mediaSession onSeekTo position=$position")
                feedPlayer.seekTo(position, true)
            }

            override fun onSkipToNext() {
                AoLogger.i("awemecarsdk_3.20.0.0-rc.17feed", "mediaSession onSkipToNext")
                callback.onSkipToNext()
            }

            override fun onSkipToPrevious() {
                AoLogger.i("awemecarsdk_3.20.0.0-rc.17feed", "mediaSession onSkipToPrevious")
                callback.onSkipToPrevious()
            }

            override fun onStop() {
                AoLogger.i("awemecarsdk_3.20.0.0-rc.17feed", "mediaSession onStop")
                feedPlayer.stop(true)
            }
        }
    }

    protected var playStatusListener =
        FeedPlayerListener(viewModel, object : PlayStatusListener {

            // Last source id reported as stopped, so the stopped state is sent only once per
            // source until a new prepare.
            private var lastStoppedSourceId: String? = null

            override fun onBuffering(sourceId: String?, isEnter: Boolean, code: Int, time: Int) {
                // Only entering buffering changes the state; leaving it sends nothing here.
                if (isEnter) {
                    feedPlayer.updatePlaybackState(sourceId, PlaybackStateCompat.STATE_BUFFERING)
                }
            }

            override fun onPaused(sourceId: String?) {
                feedPlayer.updatePlaybackState(sourceId, PlaybackStateCompat.STATE_PAUSED)
            }

            override fun onPlayFailed(sourceId: String?, errorCode: Int, errorMessage: String?) {
                feedPlayer.updatePlaybackState(sourceId, PlaybackStateCompat.STATE_ERROR)
            }

            override fun onPlayPrepare(sourceId: String?) {
                // Clearing the id lets the next stop for the same source be reported again, e.g.
                // when it is replayed.
                lastStoppedSourceId = null
            }

            override fun onPlaying(sourceId: String?) {
                // Unlike the other callbacks, playing refreshes the metadata as well as the state.
                feedPlayer.updateMetadataAndPlaybackState(
                    sourceId.orEmpty(),
                    PlaybackStateCompat.STATE_PLAYING
                )
            }

            override fun onStopped(lastStoppedSourceId: String?) {
                // Repeated stops for one source, e.g. one from the player and one sent directly
                // from a subclass's unbind, send STATE_STOPPED once. Because the field starts
                // null, a first stop with a null id is ignored too.
                if (this.lastStoppedSourceId == lastStoppedSourceId) {
                    return
                }
                this.lastStoppedSourceId = lastStoppedSourceId
                feedPlayer.updatePlaybackState(
                    lastStoppedSourceId,
                    PlaybackStateCompat.STATE_STOPPED
                )
            }
        })

    // Ticks every 1000 ms. The position is sent only while playing, so when paused the session
    // keeps the last position it received.
    protected val timer = TickTimer(1000, object : TickTimer.Callback {
        override fun onTick() {
            if (feedPlayer.player.isPlaying) {
                feedPlayer.updatePlaybackPosition()
            }
        }
    })
}
