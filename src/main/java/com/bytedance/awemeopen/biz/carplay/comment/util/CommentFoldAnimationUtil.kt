/*
 * Returns an animator that changes a TextView's height between two pixel values by writing each
 * animated integer into its layout params and requesting a new layout. The caller must start the
 * returned animator, because it is built here but never started.
 */
package com.bytedance.awemeopen.biz.carplay.comment.util

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.widget.TextView
import kotlin.LazyThreadSafetyMode

object CommentFoldAnimationUtil {

    /**
     * Created once on first use, without synchronization, and returned by every call whose heights
     * are equal and that has no listener.
     */
    private val emptyAnimator by lazy(LazyThreadSafetyMode.NONE) {
        ValueAnimator.ofInt(0)
    }

    fun heightAnimate(
        view: TextView,
        start: Int,
        end: Int,
        duration: Long = 300,
        listener: AnimatorListenerAdapter? = null
    ): Animator {
        // Equal heights without a listener get the shared animator; with a listener a fresh
        // animator is built so its callbacks fire.
        if (start == end && listener == null) return emptyAnimator
        val animator = ValueAnimator.ofInt(start, end).apply {
            setDuration(duration)
            addUpdateListener {
                val height = it.animatedValue as Int
                // Zero or negative frames are skipped, so an animation from 100 down to 0 leaves
                // the view at its last positive height rather than at 0.
                if (height > 0) {
                    view.layoutParams.height = height
                    view.requestLayout()
                }
            }
            if (isRunning) this.cancel()
            listener?.let {
                addListener(listener)
            }
        }
        return animator
    }
}
