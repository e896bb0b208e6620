/*
 * Hosts video output for an IAoPlayer and forwards playback calls to it; getPlayer throws
 * IllegalStateException when no customPlayer is set. With a surface source, the player draws into
 * its Surface and waits on prepare or resume callbacks while that surface is not yet valid.
 * Without one, this view itself is handed to the player as the video layout. setSurfaceSource
 * should come before prepare, which binds output first and only then prepares the player, while
 * fitSize sizes and centres this view.
 */
package com.bytedance.awemeopen.infra.base.player

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.Surface
import android.view.ViewGroup
import android.widget.FrameLayout
import com.bytedance.awemeopen.infra.base.log.AoLogger
import com.bytedance.awemeopen.infra.base.player.resize.ResizeResult
import com.bytedance.awemeopen.infra.base.player.resize.SameCropDiffFit
import com.bytedance.awemeopen.infra.base.player.resize.SizeCalculator
import com.bytedance.awemeopen.infra.base.player.resize.SizeSource
import com.bytedance.awemeopen.infra.base.player.resize.ViewSizeSource
import com.bytedance.awemeopen.infra.base.player.surface.AbsSurfaceSource
import com.bytedance.awemeopen.infra.base.player.surface.PlayerResumeCallback
import com.bytedance.awemeopen.infra.base.player.surface.PreRenderCallback
import com.bytedance.awemeopen.infra.base.player.surface.PrepareCallback

class AoVideoView(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs),
    IAoVideoView {
    /**
     * Null selects layout mode, where the player is given this view instead of a Surface.
     */
    private var surfaceSource: AbsSurfaceSource? = null
    override var customPlayer: IAoPlayer? = null
    /**
     * Defaults to this view's own size; setScaleContainer or setScaleSizeSource replace it.
     */
    private var sizeSource: SizeSource = ViewSizeSource(this)
    private var sizeCalculator: SizeCalculator = SameCropDiffFit()

    private fun getPlayer(): IAoPlayer {
        return customPlayer
            ?: throw IllegalStateException("you should set custom player first")
    }

    override fun bindSurface(onPrepared: (() -> Unit)?) {
        val mSurfaceSource = surfaceSource
        if (mSurfaceSource != null) {
            // Clears any layout left from layout mode before rendering into the surface.
            getPlayer().setVideoLayout(null)
            val surface = mSurfaceSource.surface
            // A missing or invalid surface defers the render target and onPrepared until the
            // source reports a ready surface.
            if (surface != null && surface.isValid) {
                getPlayer().setRenderTarget(mSurfaceSource.surface)
                onPrepared?.invoke()
            } else {
                mSurfaceSource.setPrepareCallback(object : PrepareCallback {
                    override fun prepare(surface: Surface) {
                        getPlayer().setRenderTarget(surface)
                        onPrepared?.invoke()
                    }
                })
            }
        } else {
            // Layout mode clears the render target and gives the player this view.
            getPlayer().setRenderTarget(null)
            getPlayer().setVideoLayout(this)
            onPrepared?.invoke()
        }
    }

    /**
     * Passes the surface frame dimensions and the size source's dimensions to the calculator,
     * applies the resulting size to this view as centred layout params, and returns the result.
     */
    override fun fitSize(
        surfaceFrameWidth: Int,
        surfaceFrameHeight: Int
    ): ResizeResult {
        val size = sizeSource.getSize()
        val resizeResult = sizeCalculator.resize(
            surfaceFrameWidth,
            surfaceFrameHeight,
            size.width,
            size.height
        )
        val params = LayoutParams(
            resizeResult.size.width,
            resizeResult.size.height
        )
        params.gravity = Gravity.CENTER
        layoutParams = params
        return resizeResult
    }

    override val currentPosition: Long get() {
        return getPlayer().currentPosition
    }

    override val duration: Long get() {
        return getPlayer().duration
    }

    override val playState: PlayState get() {
        return getPlayer().playState
    }

    /**
     * Returns the source's current Surface; when there is none yet, it registers callback for the
     * pre-render surface and returns null. With no surface source, it returns null and registers
     * nothing.
     */
    fun getVideoPreRenderSurface(callback: (Surface) -> Unit): Surface? {
        val surfaceSource = surfaceSource
        if (surfaceSource?.surface == null) {
            surfaceSource?.setPreRenderCallback(object : PreRenderCallback {
                override fun onPreRenderSurfaceAvailable(surface: Surface) {
                    callback.invoke(surface)
                }
            })
        }
        return surfaceSource?.surface
    }

    override val watchDuration: Long get() {
        // Reports the player's watch duration.
        return getPlayer().watchDuration
    }

    override fun pause() {
        getPlayer().pause()
    }

    override fun prepare(request: PlayRequest) {
        AoLogger.i(TAG, "prepare:", request.toString())
        // The player is prepared only once a render target or layout is bound, which may happen
        // later from the prepare callback.
        bindSurface {
            getPlayer().prepare(request)
        }
    }

    override fun release() {
        getPlayer().release()
    }

    override fun resume() {
        if (surfaceSource != null) {
            val surface = surfaceSource?.surface
            // Without a valid surface, both the render target and resume wait for the source's
            // resume callback, and the return keeps the player from resuming without a target.
            if (surface != null && surface.isValid) {
                getPlayer().setRenderTarget(surfaceSource?.surface)
            } else {
                surfaceSource?.setResumeCallback(object : PlayerResumeCallback {
                    override fun playerResume(surface: Surface) {
                        getPlayer().setRenderTarget(surface)
                        getPlayer().resume()
                    }
                })
                return
            }
        }
        // Reached in layout mode or after a valid surface was set as target.
        getPlayer().resume()
    }

    override fun seekTo(position: Long) {
        getPlayer().seekTo(position)
    }

    override fun setIsMute(isMute: Boolean) {
        getPlayer().setIsMute(isMute)
    }

    override fun setPlaySpeed(speed: Float) {
        getPlayer().playSpeed = speed
    }

    override fun setPlayStatusListener(playStatusListener: PlayStatusListener) {
        getPlayer().setPlayStatusListener(playStatusListener)
    }

    override fun setScaleContainer(container: ViewGroup) {
        sizeSource = ViewSizeSource(container)
    }

    override fun setScaleSizeSource(sizeSource: SizeSource) {
        this.sizeSource = sizeSource
    }

    override fun setSizeCalculator(sizeCalculator: SizeCalculator) {
        this.sizeCalculator = sizeCalculator
    }

    override fun setSurfaceSource(surfaceSource: AbsSurfaceSource?) {
        // Drops the previous source's view; the player is not rebound here, so bindSurface or
        // prepare must follow.
        removeAllViews()
        this.surfaceSource = surfaceSource
        if (surfaceSource != null) {
            val params = LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT
            )
            params.gravity = Gravity.CENTER
            val surfaceView = surfaceSource.createView(context)
            addView(surfaceView, params)
        }
    }

    override fun setVolume(
        leftVolume: Float,
        rightVolume: Float
    ) {
        getPlayer().setVolume(leftVolume, rightVolume)
    }

    override fun stop() {
        getPlayer().stop()
    }

    /**
     * Undoes bindSurface for the current mode by clearing the surface target, or the video layout
     * when there is no surface source.
     */
    override fun unbindSurface() {
        if (surfaceSource != null) {
            getPlayer().setRenderTarget(null)
        } else {
            getPlayer().setVideoLayout(null)
        }
    }

    companion object {
        private const val TAG = "AoVideoView"
    }
}
