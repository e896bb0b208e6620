/*
 * Maps media session transport callbacks onto an IPlayWrapper. Play, pause, previous, next, seek
 * and stop each log the event and then call the matching player method. Play-from-media-id is only
 * logged and changes nothing. Custom commands go to the default handling of MediaSessionCallback,
 * and getSessionName returns the name given at construction.
 */
package com.bytedance.auto.lite20.uishell.mediaplay.audio

import android.os.Bundle
import android.os.ResultReceiver
import com.bytedance.auto.lite.adaption.common.MediaSessionCallback
import com.bytedance.auto.lite.infra.core.log.CubeLogger
import com.bytedance.auto.lite20.uishell.play.advance.wrapper.IPlayWrapper

/**
 * 用户通过media session操作媒体播放
 */
class AudioSessionCallback(private val sessionName: String, private val player: IPlayWrapper) : MediaSessionCallback {

    companion object {
        private const val TAG = "AudioSessionCallback"
    }

    override fun getSessionName(): String {
        return sessionName
    }

    override fun onCommand(command: String?, extras: Bundle?, cb: ResultReceiver?) {
        // Only delegates to the interface's default handling.
        super.onCommand(command, extras, cb)
    }


    /**
     * 获得播放指令
     */
    override fun onPlay() {
        CubeLogger.d(TAG) { "MediaSession -> onPlay()" }
        player.play()
    }

    /**
     * 仅记录日志
     */
    override fun onPlayFromMediaId(mediaId: String, extras: Bundle?) {
        // The id and extras are not used, so playback stays as it is.
        CubeLogger.d(TAG) { "MediaSession -> onPlayFromMediaId(): $mediaId" }
    }

    /**
     * 获得暂停指令
     */
    override fun onPause() {
        CubeLogger.d(TAG) { "MediaSession -> onPause()" }
        player.pause()
    }

    /**
     * 上一条
     */
    override fun onSkipToPrevious() {
        CubeLogger.d(TAG) { "MediaSession -> onSkipToPrevious()" }
        player.prev()
    }

    /**
     * 下一条
     */
    override fun onSkipToNext() {
        CubeLogger.d(TAG) { "MediaSession -> onSkipToNext()" }
        player.next()
    }

    /**
     * 拖动进度条
     */
    override fun onSeekTo(pos: Long) {
        CubeLogger.d(TAG) { "MediaSession -> onSeekTo(): $pos" }
        // The session's Long position is narrowed to Int, so values outside the Int range wrap
        // around and are not clamped.
        player.seekTo(pos.toInt())
    }

    /**
     * 获得停止播放的指令
     */
    override fun onStop() {
        CubeLogger.d(TAG) { "MediaSession -> onStop()" }
        player.stop()
    }
}
