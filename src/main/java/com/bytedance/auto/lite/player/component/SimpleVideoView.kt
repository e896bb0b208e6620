/*
 * A SurfaceView that implements IPlayer by forwarding playback calls to a lazily created
 * MediaPlayer, and sizes itself to the video's aspect ratio. setVideoSize stores the video
 * dimensions, resizes the layout params through updateVideoSize and hands the surface to the
 * player. surfaceCreated hands the surface over again only if a size was already set, so the
 * player gets a surface whichever of the two happens first. onMeasure reads the same stored size
 * to keep the view's proportions, and a destroyed surface releases the player.
 */
package com.bytedance.auto.lite.player.component

import android.content.Context
import android.util.AttributeSet
import android.view.SurfaceHolder
import android.view.SurfaceView
import com.bytedance.auto.lite.infra.core.log.CubeLogger
import com.bytedance.auto.lite.player.IPlayer
import com.bytedance.auto.lite.player.MediaPlayer
import com.bytedance.auto.lite.player.PlayerCallback

class SimpleVideoView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : SurfaceView(context, attrs), IPlayer {

    companion object {
        const val TAG = "SimpleVideoView"
    }

    /**
     * Video dimensions in pixels; both stay 0 until setVideoSize is called, and 0 turns off the
     * aspect-ratio logic in onMeasure.
     */
    private var vWidth = 0
    private var vHeight = 0

    /**
     * Created on first use with the application context, so the player does not keep a reference
     * to the view's own context.
     */
    private val videoPlayer by lazy {
        MediaPlayer(context.applicationContext, 1)
    }

    private val surfaceCallback = object : SurfaceHolder.Callback {
        override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {

        }

        override fun surfaceCreated(holder: SurfaceHolder) {
            CubeLogger.d(TAG, "surfaceCreated()")
            holder.setKeepScreenOn(true)
            // A positive vWidth means setVideoSize has already run; before that, the surface is
            // left for setVideoSize to attach.
            if (vWidth > 0) {
                videoPlayer.setSurface(holder.surface)
            }
        }

        override fun surfaceDestroyed(holder: SurfaceHolder) {
            CubeLogger.d(TAG, "surfaceDestroyed()")
            // The player is released whenever the surface goes away, not only through release().
            videoPlayer.release()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Surface events are only observed once the view is attached, since the callback is
        // registered here.
        holder.addCallback(surfaceCallback)
        isFocusable = true
        requestFocus()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // getDefaultSize gives the video size when the spec is UNSPECIFIED and the spec size
        // otherwise; these values are used unchanged when either video dimension is 0.
        var width = getDefaultSize(vWidth, widthMeasureSpec)
        var height = getDefaultSize(vHeight, heightMeasureSpec)
        // Requiring both dimensions to be positive also keeps the divisions below from dividing by
        // zero.
        if (vWidth > 0 && vHeight > 0) {
            val widthSpecMode = MeasureSpec.getMode(widthMeasureSpec)
            val widthSpecSize = MeasureSpec.getSize(widthMeasureSpec)
            val heightSpecMode = MeasureSpec.getMode(heightMeasureSpec)
            val heightSpecSize = MeasureSpec.getSize(heightMeasureSpec)
            if (widthSpecMode == MeasureSpec.EXACTLY && heightSpecMode == MeasureSpec.EXACTLY) {
                width = widthSpecSize
                height = heightSpecSize

                // for compatibility, we adjust size based on aspect ratio
                if (vWidth * height < width * vHeight) {
                    // The box is relatively wider than the video, so the width shrinks to match
                    // the height.
                    width = height * vWidth / vHeight
                } else if (vWidth * height > width * vHeight) {
                    // The video is relatively wider than the box. For example, a 1920x1080 video
                    // in an exact 1000x1000 spec gives 1920000 > 1080000, so the height becomes
                    // 1000*1080/1920 = 562, since integer division truncates.
                    height = width * vHeight / vWidth
                }
            } else if (widthSpecMode == MeasureSpec.EXACTLY) {
                // only the width is fixed, adjust the height to match aspect ratio if possible
                width = widthSpecSize
                // With AT_MOST the proportional height may exceed the limit; with UNSPECIFIED it
                // is kept as is.
                height = width * vHeight / vWidth
                if (heightSpecMode == MeasureSpec.AT_MOST && height > heightSpecSize) {
                    // couldn't match aspect ratio within the constraints
                    height = heightSpecSize
                }
            } else if (heightSpecMode == MeasureSpec.EXACTLY) {
                // only the height is fixed, adjust the width to match aspect ratio if possible
                height = heightSpecSize
                width = height * vWidth / vHeight
                if (widthSpecMode == MeasureSpec.AT_MOST && width > widthSpecSize) {
                    // couldn't match aspect ratio within the constraints
                    width = widthSpecSize
                }
            } else {
                // neither the width nor the height are fixed, try to use actual video size
                width = vWidth
                height = vHeight
                // The height limit is applied first and the width limit second. The second step
                // can shrink the height again, so the result fits both limits.
                if (heightSpecMode == MeasureSpec.AT_MOST && height > heightSpecSize) {
                    // too tall, decrease both width and height
                    height = heightSpecSize
                    width = height * vWidth / vHeight
                }
                if (widthSpecMode == MeasureSpec.AT_MOST && width > widthSpecSize) {
                    // too wide, decrease both width and height
                    width = widthSpecSize
                    height = width * vHeight / vWidth
                }
            }
        }
        // This replaces the size that super.onMeasure recorded.
        setMeasuredDimension(width, height)
    }

    override fun setDataSource(url: String?) =
        setDataSource(url, 0)

    override fun getDuration(): Int = videoPlayer.duration

    override fun getCurrentPosition(): Int = videoPlayer.currentPosition

    override fun getBufferedProgress(): Int = videoPlayer.bufferedProgress

    override fun seekTo(msec: Int) = videoPlayer.seekTo(msec)
    override fun play() = videoPlayer.play()
    override fun stop() = videoPlayer.stop()
    override fun pause() = videoPlayer.pause()
    /**
     * Clears the listener and the surface before releasing the player.
     */
    override fun release() {
        videoPlayer.setPlayListener(null)
        videoPlayer.setSurface(null)
        videoPlayer.release()
    }

    override fun setVolume(volume: Float) = videoPlayer.setVolume(volume)
    override fun isPlaying(): Boolean {
        return videoPlayer.isPlaying()
    }

    override fun setVideoModel(videoList: String?) {
        videoPlayer.setVideoModel(videoList)
    }

    override fun setStartTime(startTime: Int) {
        videoPlayer.setStartTime(startTime)
    }

    override fun setPlayListener(listener: PlayerCallback) {
        videoPlayer.setPlayListener(listener)
    }

    override fun setHeader(key: String, value: String) {
        videoPlayer.setHeader(key, value)
    }

    override fun setAutoPlay(autoPlay: Boolean?) {
    }

    override fun resetPlayer() {
        videoPlayer.resetPlayer()
    }

    override fun isAudioFocus(): Boolean = videoPlayer.isAudioFocus

    override fun setVideoModel(videoList: String?, type: Int) {
        videoPlayer.setVideoModel(videoList, type)
    }

    override fun setDataSource(path: String?, type: Int) {
        videoPlayer.setDataSource(path, type)
    }

    /**
     * Before the first measure, the measured size is 0 and updateVideoSize leaves the layout
     * unchanged. The surface is attached here whether or not surfaceCreated has already run.
     */
    fun setVideoSize(width: Int, height: Int) {
        vWidth = width
        vHeight = height

        updateVideoSize(this, vWidth, vHeight)

        videoPlayer.setSurface(holder.surface)
    }
}
