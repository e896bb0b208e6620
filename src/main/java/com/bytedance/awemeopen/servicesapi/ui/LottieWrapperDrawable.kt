/*
 * Lets callers drive an animation without touching the animation library. getDrawable exposes the
 * Drawable to draw, and setComposition loads a LottieCompositionWrapper into it. Frame range,
 * repeat and scale settings shape what plays; start, stop, pause, resume and cancel control
 * playback. setCallback attaches the Drawable.Callback that receives redraw requests.
 */
package com.bytedance.awemeopen.servicesapi.ui

import android.animation.Animator
import android.graphics.drawable.Drawable

/**
 * A drawable that plays a loaded animation.
 */
interface LottieWrapperDrawable {
    fun addAnimatorListener(listener: Animator.AnimatorListener)
    fun cancelAnimation()
    fun clearComposition()
    fun getDrawable(): Drawable
    fun getScale(): Float
    fun isRunning(): Boolean
    fun pauseAnimation()
    fun removeAllAnimatorListeners()
    fun resumeAnimation()
    fun setCallback(callback: Drawable.Callback)
    fun setComposition(compositionWrapper: LottieCompositionWrapper)
    fun setFrame(frame: Int)
    fun setImagesAssetsFolder(imageAssetsFolder: String)
    fun setMinAndMaxFrame(minFrame: Int, maxFrame: Int)
    fun setRepeatCount(count: Int)
    fun setRepeatModel(repeatModel: Int)
    fun setScale(scale: Float)
    fun start()
    fun stop()
}
