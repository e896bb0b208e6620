/*
 * Declares the contract a video player backend must meet. It takes PlayRequest objects to preload,
 * prepare or pre-render video. It draws into either a FrameLayout or a Surface and reports events
 * to a PlayStatusListener. State such as position, duration, loading and play state can only be
 * read, while playSpeed can also be set.
 */
package com.bytedance.awemeopen.infra.base.player

import android.graphics.Bitmap
import android.view.Surface
import android.widget.FrameLayout

interface IAoPlayer {

    val playerType: String

    fun playId(): String

    val watchDuration: Long

    val duration: Long

    val currentPosition: Long

    val isLoading: Boolean

    val isPlaying: Boolean

    val playState: PlayState

    var playSpeed: Float

    /**
     * The default is a new empty map, so implementations only override this when they have details
     * to report.
     */
    val videoInfo: Map<String, Any>
        get() = mapOf()

    /**
     * scene defaults to null, so callers can leave it out.
     */
    fun preload(playRequests: List<PlayRequest>, highPriority: Boolean, scene: String? = null)

    fun prepare(playRequest: PlayRequest)

    fun setVideoLayout(videoLayout: FrameLayout?)

    fun setRenderTarget(surface: Surface?)

    fun hasRenderTarget(): Boolean

    fun setVolume(left: Float, right: Float)

    fun setPlayStatusListener(playStatusListener: PlayStatusListener?)

    fun setIsMute(isMute: Boolean)

    fun preRender(surface: Surface, playRequest: PlayRequest)

    fun pause()

    fun resume()

    fun seekTo(position: Long)

    /**
     * resetRenderTarget defaults to false, so a plain reset() keeps the current render target
     * unless an implementation chooses otherwise.
     */
    fun reset(resetRenderTarget: Boolean = false)

    fun stop()

    fun release()

    fun getProgressThumb(position: Long): Bitmap?

    fun startLoadThumbs(thumbInfo: VideoThumbInfo)

    companion object {
        // These shared string keys are not used by any member of this interface.
        const val KEY_URLS = "key.urls"
        const val KEY_VIDEO_CODEC_TYPE = "key.video.codec.type"
        const val KEY_VIDEO_CODEC_NAME = "key.video.codec.name"
    }
}
