/*
 * Animates a seek bar between a thin resting look and a taller expanded look over 300 ms by moving
 * one progress value between 0 and 1. Each frame, that value resizes the progress drawable bounds
 * and the shared mBgRect vertically, sets the corner radius of the first two progress layers and
 * sets thumbnailRadius, then invalidates the bar. Expanding saves the resting geometry only while
 * fully at rest, so every frame scales from that saved base. thumbnailRadius and
 * progressBarCornerRadius are public for drawing code to read, and mBgRect is changed in place.
 */
package com.bytedance.auto.lite20.uishell.ui.seekbar

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.ClipDrawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.os.Build

import com.bytedance.auto.lite20.uishell.R
import com.bytedance.auto.lite20.uishell.util.getDimenPixelSize

import kotlin.math.roundToInt

class SeekbarAnimationController(private val mSeekBar: SeekBar, private val mBgRect: RectF,
                                 private val scaleHeight: Float,
                                 private val defaultHeight: Float) {

    companion object {
        private const val ANIMATION_DURATION = 300L

        private val THUMBNAIL_ZOOM_IN_RADIUS =
            getDimenPixelSize(R.dimen.uishell_playing_seek_bar_thumb_scale_height)
        private val THUMBNAIL_ZOOM_OUT_RADIUS =
            getDimenPixelSize(R.dimen.uishell_playing_seek_bar_thumb_default_height)
    }

    enum class State {
        ZOOM_IN,
        ZOOM_OUT
    }

    /**
     * The getters read the constructor heights on each access, and each radius is half its height,
     * which keeps the bar's ends fully rounded.
     */
    private val PROGRESS_BAR_ZOOM_IN_HEIGHT: Float
        get() = scaleHeight
    private val PROGRESS_BAR_ZOOM_IN_RADIUS: Float
        get() = PROGRESS_BAR_ZOOM_IN_HEIGHT / 2f

    private val PROGRESS_BAR_ZOOM_OUT_HEIGHT: Float
        get() = defaultHeight
    private val PROGRESS_BAR_ZOOM_OUT_RADIUS: Float
        get() = PROGRESS_BAR_ZOOM_OUT_HEIGHT / 2f

    var thumbnailRadius: Float = THUMBNAIL_ZOOM_OUT_RADIUS.toFloat()
    var progressBarCornerRadius = defaultHeight / 2

    /**
     * Guards against restarting the same direction; the initial ZOOM_OUT means collapsing is
     * ignored until an expansion has run.
     */
    private var mState = State.ZOOM_OUT

    /**
     * Last animated value in 0..1, kept so a reversal starts from the current look instead of
     * jumping.
     */
    private var mCurrentProgress = 0f

    private var mRunningAnimation : Animator? = null

    private var mZoomOutDrawableBounds: Rect? = null
    private var mZoomOutBgRect: RectF? = null

    /**
     * Grows the saved resting rect by the half-height difference on each vertical side, e.g.
     * heights 4 and 12 give diffSize 4, so fraction 0.5 adds 2 above and below.
     */
    private fun getBgRect(fraction: Float): RectF {
        val diffSize = (PROGRESS_BAR_ZOOM_IN_HEIGHT - PROGRESS_BAR_ZOOM_OUT_HEIGHT) / 2f
        val face = RectF(mZoomOutBgRect)
        face.inset(0f, -diffSize * fraction)
        return face

    }

    /**
     * Linear blend, e.g. radii 2 and 6 at fraction 0.5 give 4.
     */
    private fun getProgressBarCornerRadius(fraction: Float)
        = PROGRESS_BAR_ZOOM_OUT_RADIUS + (PROGRESS_BAR_ZOOM_IN_RADIUS - PROGRESS_BAR_ZOOM_OUT_RADIUS) * fraction

    private fun getProgressDrawableRect(fraction: Float): Rect {
        val diffSize = (PROGRESS_BAR_ZOOM_IN_HEIGHT - PROGRESS_BAR_ZOOM_OUT_HEIGHT) / 2f
        val face = RectF(mZoomOutDrawableBounds)
        face.inset(0f, -diffSize * fraction)
        return Rect(
            face.left.roundToInt(), face.top.roundToInt(),
            face.right.roundToInt(), face.bottom.roundToInt())
    }

    private fun getThumbnailRadius(fraction: Float)
        = THUMBNAIL_ZOOM_OUT_RADIUS + (THUMBNAIL_ZOOM_IN_RADIUS - THUMBNAIL_ZOOM_OUT_RADIUS) * fraction

    private fun startAnimation(zoomIn: Boolean) {
        // A reversal at progress 0.6 animates 0.6 to 0 but still lasts the full duration.
        val (start, end) = if (zoomIn) {
            mCurrentProgress to 1f
        } else {
            mCurrentProgress to 0f
        }
        // Cancelling fires the old listener, which clears the field before the new animator is
        // stored below.
        mRunningAnimation?.cancel()
        val animator = ValueAnimator.ofFloat(start, end)
        animator.interpolator = if (zoomIn) CubicBezierInterpolator(23)
        else CubicBezierInterpolator(24)
        animator.duration = ANIMATION_DURATION
        animator.addUpdateListener {
            val fraction = it.animatedValue
            // animatedValue is untyped, so only Float frames update the drawables.
            if (fraction is Float) {
                mCurrentProgress = fraction
                updateDrawableByProgress(fraction)
            }
        }
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationCancel(animation: Animator) {
                mRunningAnimation = null
            }

            override fun onAnimationEnd(animation: Animator) {
                mRunningAnimation = null
            }
        })
        animator.start()
        mRunningAnimation = animator
    }

    private fun updateDrawableByProgress(fraction: Float) {
        // Below API 23 nothing visual changes, but mCurrentProgress still advances.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return
        }
        val layerDrawable = mSeekBar.progressDrawable as? LayerDrawable
        val progressDrawableRect = getProgressDrawableRect(fraction)
        layerDrawable?.bounds = progressDrawableRect
        // 更新进度条radius
        val radius = getProgressBarCornerRadius(fraction)
        // Only layers 0 and 1 that are ClipDrawables wrapping GradientDrawables get the radius;
        // other layers are skipped.
        for (i in 0 until 2) {
            ((layerDrawable?.getDrawable(i) as? ClipDrawable)?.drawable as? GradientDrawable)?.run {
                cornerRadius = radius
            }
        }
        progressBarCornerRadius = radius

        // 更新背光
        mBgRect.set(getBgRect(fraction))

        // 更新thumbnail size
        thumbnailRadius = getThumbnailRadius(fraction)
        mSeekBar.invalidate()
    }

    fun startZoomInAnimation() {
        if (mState == State.ZOOM_IN) {
            return
        }
        mState = State.ZOOM_IN
        // Exact zero means fully at rest, so this resting geometry is the base for every later
        // frame.
        if (mCurrentProgress == 0f ) {
            mZoomOutDrawableBounds = Rect(mSeekBar.progressDrawable?.bounds)
            mZoomOutBgRect = RectF(mBgRect)
        }
        startAnimation(true)
    }

    fun startZoomOutAnimation() {
        if (mState == State.ZOOM_OUT) {
            return
        }
        mState = State.ZOOM_OUT
        startAnimation(false)
    }
}
