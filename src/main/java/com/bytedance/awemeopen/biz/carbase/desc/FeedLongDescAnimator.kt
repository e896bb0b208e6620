/*
 * Builds value animators that drive a view's alpha, a text view's height or a view's bottom
 * padding, and plays lists of them together on one shared easing curve. Each builder keeps the
 * latest animator per view in its own weak-keyed map and cancels the previous one before building
 * another, so overlapping requests for one view do not run at once. Builders return animators
 * unstarted; callers start them or pass them to playTogether. release cancels and forgets every
 * cached animator.
 */
package com.bytedance.awemeopen.biz.carbase.desc

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.Interpolator
import android.widget.TextView

import java.lang.ref.WeakReference
import java.util.WeakHashMap

import androidx.core.view.animation.PathInterpolatorCompat

object FeedLongDescAnimator {

    /**
     * Keys are held weakly, so a view dropped elsewhere can be collected along with its entry.
     * Values are the latest animator built for that view.
     */
    private val heightAnimatorCache = WeakHashMap<View, ValueAnimator>()
    private val paddingAnimatorCache = WeakHashMap<View, ValueAnimator>()
    private val alphaAnimatorCache = WeakHashMap<View, ValueAnimator>()

    /**
     * Durations are in milliseconds; ANIMATION_DURATION is heightAnimate's default.
     */
    const val TOGGLE_TEXT_DURATION = 50L
    const val CHANGE_TEXT_DURATION = 250L
    const val ANIMATION_DURATION = 300L
    const val THROTTLE_DURATION = 500L

    /**
     * Shared animator returned for a null view or an unchanged range. NONE means its first
     * creation is not synchronized.
     */
    private val emptyAnimator: ValueAnimator by lazy(LazyThreadSafetyMode.NONE) {
        ValueAnimator.ofInt(0)
    }

    // Cubic bezier curve with control points (0.46, 0) and (0.18, 1)
    private val animatorInterpolator: Interpolator by lazy(LazyThreadSafetyMode.NONE) {
        PathInterpolatorCompat.create(0.46f, 0f, 0.18f, 1f)
    }

    @JvmStatic
    fun alphaAnimate(
        view: View?,
        start: Float,
        end: Float,
        duration: Long,
        doAfterEnd: AnimatorListenerAdapter?,
    ): Animator {
        // A null view gets emptyAnimator and leaves the cache untouched.
        view ?: return emptyAnimator
        // The old animator is cancelled even when start equals end, so an unchanged request still
        // stops a running fade.
        alphaAnimatorCache.remove(view)?.apply {
            if (isRunning) {
                cancel()
            }
        }
        // With start 1f and end 1f this returns emptyAnimator, and nothing is cached for the view.
        if (start == end) {
            return emptyAnimator
        }
        // The listener holds only a weak reference, so the cached value does not keep its own key
        // alive.
        val ref = WeakReference(view)
        val animator = ValueAnimator.ofFloat(start, end)
        animator.duration = duration
        animator.addUpdateListener { animation ->
            val alpha = animation?.animatedValue as Float
            // Only values above zero are written to the view.
            if (alpha > 0) {
                ref.get()?.alpha = alpha
            }
        }
        // The animator is cached but not started; a later call for the same view cancels it, which
        // fires onAnimationCancel and then onAnimationEnd on doAfterEnd.
        alphaAnimatorCache[view] = animator
        if (doAfterEnd != null) {
            animator.addListener(doAfterEnd)
        }
        return animator
    }

    /**
     * Follows alphaAnimate's cancel-and-cache flow, but with whole-pixel heights set through
     * TextView.height, which fixes both minimum and maximum height.
     */
    @JvmStatic
    fun heightAnimate(
        textView: TextView?,
        start: Int,
        end: Int,
        duration: Long = ANIMATION_DURATION,
        doAfterEnd: AnimatorListenerAdapter? = null,
    ): Animator {
        textView ?: return emptyAnimator
        heightAnimatorCache.remove(textView)?.apply {
            if (isRunning) {
                cancel()
            }
        }
        if (start == end) {
            return emptyAnimator
        }
        val ref = WeakReference(textView)
        val animator = ValueAnimator.ofInt(start, end)
        animator.duration = duration
        animator.addUpdateListener { animation ->
            val height = animation?.animatedValue as Int
            // Heights of zero or below are not applied.
            if (height > 0) {
                ref.get()?.height = height
            }
        }
        heightAnimatorCache[textView] = animator
        if (doAfterEnd != null) {
            animator.addListener(doAfterEnd)
        }
        return animator
    }


    /**
     * Only the bottom padding changes. The other three paddings are re-read on each frame, so
     * changes made to them meanwhile are kept.
     */
    @Suppress("UNUSED")
    @JvmStatic
    fun paddingBottomAnimate(
        textView: View?,
        start: Int,
        end: Int,
        duration: Long,
        doAfterEnd: AnimatorListenerAdapter?,
    ): Animator {
        textView ?: return emptyAnimator
        paddingAnimatorCache.remove(textView)?.apply {
            if (isRunning) {
                cancel()
            }
        }
        if (start == end) {
            return emptyAnimator
        }
        val ref = WeakReference(textView)
        val animator = ValueAnimator.ofInt(start, end)
        animator.duration = duration
        animator.addUpdateListener { animation ->
            val padding = animation?.animatedValue as Int
            if (padding > 0) {
                ref.get()?.apply {
                    setPadding(paddingLeft, paddingTop, paddingRight, padding)
                }
            }
        }
        paddingAnimatorCache[textView] = animator
        if (doAfterEnd != null) {
            animator.addListener(doAfterEnd)
        }
        return animator
    }

    /**
     * Each map has its own try block, so an exception in one still lets the others be cancelled
     * and cleared. The failing map itself stays uncleared.
     */
    @JvmStatic
    fun release() {
        // Failures while cancelling or clearing are ignored
        try {
            heightAnimatorCache.entries.forEach { (_, animator) ->
                animator.cancel()
            }
            heightAnimatorCache.clear()
        } catch (e: Exception) {

        }

        try {
            alphaAnimatorCache.entries.forEach { (_, animator) ->
                animator.cancel()
            }
            alphaAnimatorCache.clear()
        } catch (e: Exception) {

        }

        try {
            paddingAnimatorCache.entries.forEach { (_, animator) ->
                animator.cancel()
            }
            paddingAnimatorCache.clear()
        } catch (e: Exception) {

        }
    }

    /**
     * A null or empty list does nothing. The set's interpolator is applied to every child, while
     * each child keeps its own duration. The set is not retained; its children can still be
     * cancelled through the caches.
     */
    fun playTogether(animators: List<Animator>?) {
        if (animators.isNullOrEmpty()) {
            return
        }
        val set = AnimatorSet()
        set.interpolator = animatorInterpolator
        set.playTogether(animators)
        set.start()
    }

}
