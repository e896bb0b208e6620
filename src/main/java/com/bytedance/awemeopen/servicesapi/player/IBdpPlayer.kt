/*
 * Contract for a video player. BdpPlayRequest objects feed preload, preRender and prepare, and the
 * other methods control playback, position, speed, volume, mute and rendering to a Surface or
 * FrameLayout. A BdpPlayStatusListener can be attached for status callbacks, and progress
 * thumbnails can be loaded and then read by position.
 */
package com.bytedance.awemeopen.servicesapi.player

import android.graphics.Bitmap
import android.view.Surface
import android.widget.FrameLayout

interface IBdpPlayer {
    fun pause()
    fun resume()
    fun stop()
    fun release()
    fun isPlaying(): Boolean
    fun seekTo(ms: Long)
    fun getCurrentPosition(): Long
    fun getDuration(): Long
    fun playState(): Int

    fun preload(requests: List<BdpPlayRequest>, sync: Boolean, extra: String = "")

    fun preRender(surface: Surface, playRequest: BdpPlayRequest)
    fun prepare(request: BdpPlayRequest)
    /**
     * When called with no argument, resetRenderTarget is false.
     */
    fun reset(resetRenderTarget: Boolean = false)

    fun setRenderTarget(surface: Surface?)
    fun hasRenderTarget(): Boolean
    fun setVideoLayout(container: FrameLayout?)
    fun setVolume(left: Float, right: Float)
    fun setIsMute(isMute: Boolean)

    fun setPlayStatusListener(listener: BdpPlayStatusListener?)

    fun getPlaybackSpeed(): Float
    fun setPlaybackSpeed(speed: Float)
    fun isSupportDynamicSpeed(): Boolean
    fun isLoading(): Boolean

    fun startLoadThumbs()

    fun getProgressThumb(position: Long): Bitmap?

    fun getVideoInfo(): Map<String, Any?> {
        // This default body returns an empty map, so an implementation that does not override it
        // reports no video info.
        return emptyMap()
    }

    fun getWatchDuration(): Long

    fun getPlayId(): String

    fun getPlayerType(): String

    companion object {
        const val KEY_URLS = "key.urls"

        const val KEY_VIDEO_CODEC_NAME = "key.video.codec.name"

        const val KEY_VIDEO_CODEC_TYPE = "key.video.codec.type"
    }
}
