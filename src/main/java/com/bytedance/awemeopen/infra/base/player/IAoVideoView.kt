/*
 * Declares the view-level player API. It repeats most playback controls of IAoPlayer and adds
 * surface binding through an AbsSurfaceSource. It also sizes video through a SizeCalculator, a
 * SizeSource and a scale container, while customPlayer lets a caller supply the IAoPlayer to use.
 */
package com.bytedance.awemeopen.infra.base.player

import android.view.ViewGroup
import com.bytedance.awemeopen.infra.base.player.resize.ResizeResult
import com.bytedance.awemeopen.infra.base.player.resize.SizeCalculator
import com.bytedance.awemeopen.infra.base.player.resize.SizeSource
import com.bytedance.awemeopen.infra.base.player.surface.AbsSurfaceSource

/**
 * 播放器 view 基类
 * 提供播放器核心 api
 */
interface IAoVideoView {

    fun prepare(playRequest: PlayRequest)

    fun setSurfaceSource(surfaceSource: AbsSurfaceSource?)

    /**
     * The callback is optional and defaults to null.
     */
    fun bindSurface(onAttachDetach: (() -> Unit)? = null)

    fun unbindSurface()

    fun setVolume(left: Float, right: Float)

    fun setSizeCalculator(calculator: SizeCalculator)

    /**
     * Takes the video's pixel dimensions and returns a ResizeResult.
     */
    fun fitSize(videoWidth: Int, videoHeight: Int): ResizeResult

    fun setScaleSizeSource(sizeSource: SizeSource)

    fun setScaleContainer(container: ViewGroup)

    /**
     * The listener here cannot be null, unlike the one in IAoPlayer.setPlayStatusListener, so it
     * cannot be cleared through this interface.
     */
    fun setPlayStatusListener(playStatusListener: PlayStatusListener)

    var customPlayer: IAoPlayer?

    val playState: PlayState

    val duration: Long

    val watchDuration: Long

    val currentPosition: Long

    /**
     * Speed is set with a method here, while IAoPlayer exposes it as a writable property.
     */
    fun setPlaySpeed(speed: Float)

    fun setIsMute(isMute: Boolean)

    fun pause()

    fun resume()

    fun seekTo(position: Long)

    fun release()

    fun stop()
}
