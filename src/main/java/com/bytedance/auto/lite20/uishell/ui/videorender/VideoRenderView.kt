/*
 * Hosts video output for a player and shows a cover image over it until frames can be drawn. On
 * construction it inflates a layout holding a render container and two cover images, then puts
 * either a SurfaceView or a TextureView in the container, chosen by platform config. Surface
 * create and destroy events from either view arrive through one shared callback that sets
 * isSurfaceReady. Each assignment of that flag either hands a Surface to surfaceAttach, when the
 * surface is up and renderCondition agrees, or shows the cover. Callers set surfaceAttach and
 * renderCondition before the surface appears, or call attachSurface later themselves.
 */
package com.bytedance.auto.lite20.uishell.ui.videorender

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Surface
import android.view.SurfaceView
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout

import com.bytedance.auto.lite.base.KGlide
import com.bytedance.auto.lite.base.ext.withFragmentViewLifecycleOwner
import com.bytedance.auto.lite.base.util.bitmap.GlideBlurTransformation
import com.bytedance.auto.lite.infra.core.config.CubePlatformConfig
import com.bytedance.auto.lite.infra.core.log.CubeLogger
import com.bytedance.auto.lite.player.component.updateVideoSize
import com.bytedance.auto.lite.serviceapi.config.image.ImageQuality
import com.bytedance.auto.lite20.uishell.R
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.request.target.BitmapImageViewTarget
import com.bumptech.glide.request.transition.Transition

import kotlin.properties.Delegates

/**
 *This class helps forward player requests to SurfaceView or TextureView. SurfaceView should be
 *used if possible otherwise TextureView can be used.
 */
open class VideoRenderView @JvmOverloads constructor(
    private val c: Context, attrs: AttributeSet? = null
) : ConstraintLayout(c, attrs) {

    companion object {
        const val TAG = "VideoRenderView"

        private const val PLAY_LIST_PATH = "/v2/playlist"
        private const val DEFAULT_VIDEO_ASPECT_RATIO = 1

        /**
         * Default renderCondition: with it, a new surface only shows the cover and is never
         * attached to the player.
         */
        private val defaultCondition = { false }

        private const val COVER_BLUR_RADIUS = 8f
        private const val COVER_BLUR_SIZE = 200

        /**
         * Computed once per process: the image quality configured for the playlist path, or SMALL
         * if none is set. Its realHeight is the single override size for the sharp cover.
         */
        private val coverQuality by lazy {
            (CubePlatformConfig.imageQualityConfig().create()[PLAY_LIST_PATH]
                ?: ImageQuality.SMALL).realHeight
        }
    }

    private var renderView: View? = null
    var surfaceAttach: ((Surface) -> Unit)? = null

    private val supportSurfaceView by lazy {
        CubePlatformConfig.supportSurfaceView()
    }

    /**
     * Shared by both view types; true means the surface was created, false means it was destroyed.
     */
    private val surfaceCallback: (Boolean) -> Unit = {
        CubeLogger.d(TAG) { "${if (supportSurfaceView) "SurfaceView" else "TextureView"} ${if (it) "created" else "destroyed"} vrv hashCode: ${hashCode()}" }
        isSurfaceReady = it
    }

    /**
     * Delegates.observable runs this on every assignment, even when the value is unchanged. So a
     * repeated true with renderCondition false shows the cover again.
     */
    private var isSurfaceReady: Boolean by Delegates.observable(false) { _, _, available ->
        if (available && renderCondition.invoke()) {
            attachSurface()
        } else {
            setCoverVisibility(true)
        }
    }

    var renderCondition: () -> Boolean = defaultCondition

    protected lateinit var renderContainer: FrameLayout
    private lateinit var ivCoverBlurBg: ImageView
    private lateinit var ivCover: ImageView

    init {
        LayoutInflater
            .from(c)
            .inflate(R.layout.uishell_video_render_view, this, true)
        renderContainer = findViewById(R.id.fl_render_container)
        ivCoverBlurBg = findViewById(R.id.iv_cover_blur_bg)
        ivCover = findViewById(R.id.iv_cover)
        createRenderView()
    }

    /**
     * SurfaceView supplies its holder's surface. For TextureView, each call wraps the current
     * SurfaceTexture in a new Surface.
     */
    private fun attachSurfaceToPlayer(attach: (Surface) -> Unit) {
        when (val view = renderView) {
            is SurfaceView -> {
                val surface = view.holder.surface
                attach(surface)
                CubeLogger.d(TAG) { "Render by SurfaceView: $surface" }
            }

            is TextureView -> {
                val surface = Surface(view.surfaceTexture)
                attach(surface)
                CubeLogger.d(TAG) { "Render by TextureView: $surface this:${this}" }
            }

            else -> {
                CubeLogger.e(TAG) { "Error render view: $view" }
            }
        }
    }

    private fun createRenderView() {
        CubeLogger.d(TAG) { "createRenderView vrv hashCode: ${hashCode()}" }
        val renderView = if (!supportSurfaceView) {
            TextureView(c).apply {
                surfaceTextureListener = TextureListener(surfaceCallback)
            }
        } else {
            SurfaceView(c).apply {
                holder.addCallback(SurfaceCallback(surfaceCallback))
            }
        }
        // Applies to this whole view, so the screen stays on while it is shown.
        keepScreenOn = true
        renderView.id = R.id.video_render_view_surface_provider
        // Clears the container first, so it holds exactly one render view.
        renderContainer.removeAllViews()
        renderContainer.addView(
            renderView, FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER
            )
        )
        this.renderView = renderView
    }

    /**
     * Does nothing while surfaceAttach is null. Unlike the observer, it ignores renderCondition
     * and surface readiness.
     */
    fun attachSurface() {
        surfaceAttach?.let { attachSurfaceToPlayer(it) }
    }

    fun isSurfaceAvailable(): Boolean {
        return isSurfaceReady
    }

    /**
     * Both loads are bound to the lifecycle owner that withFragmentViewLifecycleOwner provides.
     * The blurred background is only requested after the sharp cover arrives, so a failed load
     * leaves both images unchanged.
     */
    fun loadCover(url: String, showFirst: Boolean = true) {
        if (showFirst) {
            setCoverVisibility(true)
        }
        withFragmentViewLifecycleOwner { owner ->
            KGlide.with(c, owner)
                .asBitmap()
                .load(url)
                .override(coverQuality)
                .into(object : BitmapImageViewTarget(ivCover) {
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        // Sizes ivCover from the bitmap's own width and height before super sets
                        // the bitmap.
                        updateVideoSize(ivCover, resource.width, resource.height)
                        super.onResourceReady(resource, transition)
                        // Reloads the same URL at a small size, 200 px, with blur radius 8, so the
                        // blur filter runs on a small image.
                        KGlide.with(c, owner)
                            .load(url)
                            .format(DecodeFormat.PREFER_ARGB_8888)
                            .transform(
                                GlideBlurTransformation(
                                    c,
                                    COVER_BLUR_RADIUS
                                )
                            )
                            .override(COVER_BLUR_SIZE)
                            .into(ivCoverBlurBg)
                    }
                })
        }
    }

    /**
     * Returns null when no render view exists. It uses this view's measured size, which is 0
     * before the first measure pass.
     */
    fun resizeSurface(videoWidth: Int, videoHeight: Int) = renderView?.let {
        updateVideoSize(
            renderContainer,
            this.measuredWidth,
            this.measuredHeight,
            videoWidth,
            videoHeight
        )
    }

    /**
     * Uses INVISIBLE rather than GONE, so the cover keeps its layout space. A log line is written
     * only when visibility actually changes.
     */
    open fun setCoverVisibility(show: Boolean) {
        val cover = ivCover
        if ((cover.visibility == VISIBLE) != show) {
            CubeLogger.d(TAG) { "setCoverVisibility(), $show, isVisible = ${cover.visibility == VISIBLE}, vrv hashcode: ${hashCode()}" }
        }
        cover.visibility = if (show) VISIBLE else INVISIBLE
    }

    fun vrvRequestLayout() {
        renderView?.requestLayout()
    }
}
