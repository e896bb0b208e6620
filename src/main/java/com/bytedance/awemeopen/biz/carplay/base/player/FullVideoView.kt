/*
 * Builds the full-screen video view from one inflated layout with five layers: a blurred
 * background image, the video view, a cover image over the video, a play icon and a projection
 * hint. The constructor gives the video view GeneralContentFit for sizing, plus a SurfaceView or
 * TextureView source chosen by the player config service. Callers then drive the view through
 * fitSize, which also resizes the cover to match the video, and through show and hide pairs that
 * toggle each layer's visibility. The background layer also depends on the Gauss-blur switch read
 * from the UI service.
 */
package com.bytedance.awemeopen.biz.carplay.base.player

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import com.bytedance.awemeopen.biz.carplay.R
import com.bytedance.awemeopen.biz.carplay.compat.widget.AocCompatImageView
import com.bytedance.awemeopen.biz.carplay.env.CarplayEnv
import com.bytedance.awemeopen.biz.carplay.env.def.AoCarPlayUiService
import com.bytedance.awemeopen.biz.carplay.env.def.AoScreenSuitableService
import com.bytedance.awemeopen.biz.carplay.env.def.player.AoPlayerConfigService
import com.bytedance.awemeopen.infra.base.image.AoLoadImageOptions
import com.bytedance.awemeopen.infra.base.player.AoVideoView
import com.bytedance.awemeopen.infra.base.player.resize.ResizeResult
import com.bytedance.awemeopen.infra.base.player.surface.AbsSurfaceSource
import com.bytedance.awemeopen.infra.base.player.surface.SurfaceViewSource
import com.bytedance.awemeopen.infra.base.player.surface.TextureViewSource

/**
 * 沉浸态视频 view
 */
class FullVideoView : FrameLayout {

    var backgroundImageView: AocCompatImageView
    var videoView: AoVideoView
    var surfaceSource: AbsSurfaceSource
    var playIcon: ImageView

    var projectionHintView: View

    /**
     * 封面图
     */
    var foregroundImageView: AocCompatImageView

    private var enablePauseIcon: Boolean = false

    /**
     * 是否启用高斯模糊
     */
    private val enableGaussBlur: Boolean
        get() = CarplayEnv.getService(AoCarPlayUiService::class.java)
            .enableGaussBlur(1)

    private val screenSuitableService by lazy {
        CarplayEnv.getService(AoScreenSuitableService::class.java)
    }
    private val playerConfigService by lazy {
        CarplayEnv.getService(AoPlayerConfigService::class.java)
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        val view: View = inflate(context, R.layout.aoc_view_fullvideo, this)
        backgroundImageView = view.findViewById(R.id.fullvideo_background)
        videoView = view.findViewById(R.id.fullvideo_videoview)
        // Sizing goes through GeneralContentFit, which picks a scale type for each video from a
        // crop percentage computed from the view and video sizes.
        videoView.setSizeCalculator(GeneralContentFit(context))
        // This must come after videoView is found, because both surface sources are built around
        // it and then attached back to it by setSurfaceSource.
        surfaceSource = if (playerConfigService.supportSurfaceView()) {
            SurfaceViewSource(videoView)
        } else {
            TextureViewSource(videoView)
        }

        videoView.setSurfaceSource(surfaceSource)
        playIcon = view.findViewById(R.id.fullvideo_play_icon)
        projectionHintView = view.findViewById(R.id.fullvideo_projection_hint)
        foregroundImageView = view.findViewById(R.id.fullvideo_play_foreground)
        // 宽屏和普通屏使用不同的播放图标，通过 setBackgroundResource 设置
        playIcon.setBackgroundResource(
            if (screenSuitableService.isWide(view.resources)) {
                R.drawable.aoc_ic_feed_play_wide
            } else {
                R.drawable.aoc_ic_feed_play
            }
        )
        enablePauseIcon = true
    }

    fun clearBackground() {
        backgroundImageView.clearImageDrawable()
    }

    fun clearForeground() {
        foregroundImageView.clearImageDrawable()
    }

    /**
     * Returns the video view's own resize result, then copies the video view's layout width and
     * height onto the cover image so the cover lines up with the resized video. Reassigning
     * layoutParams makes the cover request a new layout.
     */
    fun fitSize(width: Int, height: Int): ResizeResult {
        val result = videoView.fitSize(width, height)
        val foregroundImageViewLP = foregroundImageView.layoutParams
        if (foregroundImageViewLP != null) {
            val videoViewLP = videoView.layoutParams
            if (videoViewLP != null) {
                foregroundImageViewLP.width = videoViewLP.width
                foregroundImageViewLP.height = videoViewLP.height
            }
            foregroundImageView.layoutParams = foregroundImageViewLP
        }
        return result
    }

    fun hideBackgroundView() {
        backgroundImageView.visibility = GONE
    }

    fun hideForegroundView() {
        // INVISIBLE rather than GONE keeps the cover's space in the layout, unlike the background,
        // which is removed with GONE.
        foregroundImageView.visibility = INVISIBLE
    }

    fun hideProjectionHint() {
        projectionHintView.visibility = GONE
    }

    fun hideVideoView() {
        videoView.visibility = INVISIBLE
    }

    fun setBackgroundUrl(url: String) {
        // The blur switch is read from the service on every access, so turning it off hides the
        // background and skips loading the URL entirely.
        if (!enableGaussBlur) {
            backgroundImageView.visibility = View.GONE
            return
        }

        backgroundImageView.scaleType = ImageView.ScaleType.CENTER_CROP
        backgroundImageView.loadImage(AoLoadImageOptions(url).apply {
            config(Bitmap.Config.ARGB_8888)
            // A square image of the configured size is loaded in ARGB_8888 and blurred by the
            // configured radius, and the transparent placeholder shows until the image arrives.
            val imageSize = resources.getInteger(R.integer.aoc_play_background_blur_w_h)
            resize(imageSize, imageSize)
            placeHolder(R.drawable.aoc_transparent)
            centerCrop()
            val blurRadius = context.resources.getInteger(R.integer.aoc_play_background_blur)
            blur(blurRadius)
        })
    }

    fun setForegroundUrl(url: String, scaleType: ImageView.ScaleType) {
        val options = AoLoadImageOptions(url).apply {
            placeHolder(R.drawable.aoc_transparent)
            setMemoryOpt(true)
        }
        foregroundImageView.scaleType = scaleType
        foregroundImageView.loadImage(options)
    }

    fun setPauseIconVisible(visible: Boolean) {
        enablePauseIcon = visible
    }

    fun showBackgroundView() {
        // Showing the background still respects the blur switch, so the background stays GONE
        // while blur is off, even after this call.
        backgroundImageView.visibility = if (enableGaussBlur) VISIBLE else GONE
    }

    fun showForegroundView() {
        foregroundImageView.visibility = VISIBLE
    }

    fun showProjectionHint() {
        projectionHintView.visibility = VISIBLE
    }

    fun showVideoView() {
        videoView.visibility = VISIBLE
    }
}
