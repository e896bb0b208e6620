/*
 * Connects media session transport callbacks to one player wrapper, logging each callback before
 * acting. Play, pause, stop, next and previous each map to the matching call on the wrapper. Seek
 * passes the position on as an Int.
 */
package com.bytedance.auto.lite20.uishell.mediaplay.video

import android.os.Bundle
import android.os.ResultReceiver
import com.bytedance.auto.lite.adaption.common.MediaSessionCallback
import com.bytedance.auto.lite.infra.core.log.CubeLogger
import com.bytedance.auto.lite20.uishell.play.advance.wrapper.IPlayWrapper

/**
 * sessionName is the value reported by getSessionName; the player receives every forwarded
 * command.
 */
class VideoSessionCallback(
    private val sessionName: String,
    private val player: IPlayWrapper
) : MediaSessionCallback {

    override fun getSessionName(): String = sessionName

    companion object {
        private const val TAG: String = "VideoSessionCallback"
    }

    override fun onCommand(command: String?, extras: Bundle?, cb: ResultReceiver?) {
        super.onCommand(command, extras, cb)
    }

    override fun onPlay() {
        CubeLogger.d(TAG) { "MediaSession -> onPlay()" }
        player.play()
    }

    override fun onPause() {
        CubeLogger.d(TAG) { "MediaSession -> onPause()" }
        player.pause()
    }

    override fun onSeekTo(pos: Long) {
        CubeLogger.d(TAG) { "MediaSession -> onSeekTo(): $pos" }
        // toInt keeps only the low 32 bits: 5000L stays 5000, but values above Int.MAX_VALUE do
        // not keep their value.
        player.seekTo(pos.toInt())
    }

    override fun onStop() {
        CubeLogger.d(TAG) { "MediaSession -> onStop()" }
        player.stop()
    }

    override fun onPlayFromMediaId(mediaId: String, extras: Bundle?) {
        CubeLogger.d(TAG) { "MediaSession -> onPlayFromMediaId(): $mediaId" }
    }

    override fun onSkipToNext() {
        CubeLogger.d(TAG) { "MediaSession -> onSkipToNext()" }
        player.next()
    }

    override fun onSkipToPrevious() {
        CubeLogger.d(TAG) { "MediaSession -> onSkipToPrevious()" }
        player.prev()
    }

}
