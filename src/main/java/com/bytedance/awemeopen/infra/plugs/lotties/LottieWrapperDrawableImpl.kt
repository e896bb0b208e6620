/*
 * Adapts a Lottie LottieDrawable to the LottieWrapperDrawable interface so callers can drive
 * Lottie playback without depending on Lottie types. Each method forwards straight to the one
 * wrapped drawable, and getDrawable hands out that same instance for drawing. A composition is
 * given through setComposition before frames and playback are driven. setCallback links the
 * drawable to its host so that it can request redraws.
 */
package com.bytedance.awemeopen.infra.plugs.lotties

import android.animation.Animator
import android.graphics.drawable.Drawable

import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieDrawable
import com.bytedance.awemeopen.servicesapi.ui.LottieCompositionWrapper
import com.bytedance.awemeopen.servicesapi.ui.LottieWrapperDrawable

/**
 * Callers may pass an existing LottieDrawable; otherwise each wrapper makes a new, empty one.
 */
class LottieWrapperDrawableImpl(val lottieDrawable: LottieDrawable = LottieDrawable()) :
    LottieWrapperDrawable {

    override fun addAnimatorListener(listener: Animator.AnimatorListener) {
        lottieDrawable.addAnimatorListener(listener)
    }

    override fun cancelAnimation() {
        lottieDrawable.cancelAnimation()
    }

    override fun clearComposition() {
        lottieDrawable.clearComposition()
    }

    override fun getDrawable(): Drawable = lottieDrawable

    override fun getScale(): Float = lottieDrawable.getScale()

    override fun isRunning(): Boolean = lottieDrawable.isRunning

    override fun pauseAnimation() {
        lottieDrawable.pauseAnimation()
    }

    override fun removeAllAnimatorListeners() {
        lottieDrawable.removeAllAnimatorListeners()
    }

    override fun resumeAnimation() {
        lottieDrawable.resumeAnimation()
    }

    /**
     * Drawable.Callback is how a drawable asks its host to invalidate and schedule frames. Without
     * it the animation still advances, but nothing redraws.
     */
    override fun setCallback(callback: Drawable.Callback) {
        lottieDrawable.callback = callback
    }

    /**
     * Accepts only a wrapper whose composition is a LottieComposition. Any other value
     * throws IllegalStateException rather than being ignored.
     */
    override fun setComposition(compositionWrapper: LottieCompositionWrapper) {
        // The wrapper exposes its composition untyped, so the is check below smart-casts it before
        // it is handed to Lottie.
        val composition = compositionWrapper.composition
        if (composition is LottieComposition) {
            lottieDrawable.setComposition(composition)
        } else {
            throw IllegalStateException("illegal state")
        }
    }

    override fun setFrame(frame: Int) {
        lottieDrawable.setFrame(frame)
    }

    override fun setImagesAssetsFolder(imageAssetsFolder: String) {
        lottieDrawable.setImagesAssetsFolder(imageAssetsFolder)
    }

    override fun setMinAndMaxFrame(minFrame: Int, maxFrame: Int) {
        lottieDrawable.setMinAndMaxFrame(minFrame, maxFrame)
    }

    /**
     * The count follows ValueAnimator rules: 0 plays once, and -1 (INFINITE) loops forever.
     */
    override fun setRepeatCount(count: Int) {
        lottieDrawable.setRepeatCount(count)
    }

    /**
     * Expects the ValueAnimator repeat constants RESTART or REVERSE.
     */
    override fun setRepeatModel(repeatModel: Int) {
        lottieDrawable.setRepeatMode(repeatModel)
    }

    override fun setScale(scale: Float) {
        lottieDrawable.setScale(scale)
    }

    override fun start() {
        lottieDrawable.start()
    }

    override fun stop() {
        lottieDrawable.stop()
    }
}
