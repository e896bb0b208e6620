/*
 * Auto-play policy for feeds: an audio listener on MediaManager tracks whether audio is playing,
 * and canAutoPlay uses that flag to block auto-play in the home page and window containers while
 * it plays.
 */
package com.bytedance.auto.lite.douyin.service

import android.content.Context
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat

import com.bytedance.auto.lite.adaption.common.AudioPlaybackListener
import com.bytedance.auto.lite.adaption.framework.MediaManager
import com.bytedance.awemeopen.biz.carplay.env.def.autoplay.AoAutoPlayInfo
import com.bytedance.awemeopen.biz.carplay.env.def.autoplay.AoAutoPlayService
import com.bytedance.awemeopen.biz.carplay.env.def.common.Container
import com.bytedance.bdp.bdpbase.annotation.BdpServiceImpl

@BdpServiceImpl(
    services = [AoAutoPlayService::class],
    priority = 10000
)
class AoAutoPlayServiceBusinessImpl: AoAutoPlayService {
    /**
     * Only playback state changes matter here; the playlist and metadata callbacks do nothing.
     */
    private val listener by lazy {
        object : AudioPlaybackListener {
            override fun onAudioPlaybackState(state: Int, position: Long, speed: Float) {
                // Any state other than STATE_PLAYING, such as paused or stopped, turns
                // small-window auto-play back on.
                shouldSmallWindowAutoPlayOnResume = state != PlaybackStateCompat.STATE_PLAYING
            }

            override fun onAudioPlaylist(queue: List<MediaSessionCompat.QueueItem>, expireTime: String?) {

            }

            override fun onMediaChanged(metadata: MediaMetadataCompat) {

            }
        }
    }

    private var shouldSmallWindowAutoPlayOnResume: Boolean = true

    init {
        with(MediaManager) {
            addAudioListener(audioPlaybackListener = listener)

            // Seeds the flag from the current session so it is correct before any callback
            // arrives; a null session, controller or state counts as not playing, which gives
            // true.
            shouldSmallWindowAutoPlayOnResume = audioSession?.controller?.playbackState?.state != PlaybackStateCompat.STATE_PLAYING
        }

    }

    override fun canAutoPlay(context: Context, info: AoAutoPlayInfo): Boolean {
        // Every other container gets true whatever the audio state is.
        val autoPlayOnResume = when (info.feedConfig.container) {
            Container.HOME_PAGE,
            Container.WINDOW -> shouldSmallWindowAutoPlayOnResume
            else -> true
        }

        return autoPlayOnResume
    }
}
