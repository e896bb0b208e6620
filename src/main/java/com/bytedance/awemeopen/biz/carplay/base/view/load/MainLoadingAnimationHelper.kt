/*
 * Drives the pull-to-refresh header animation by reacting to swipe events from a
 * DoubleBallSwipeRefreshLayout listener. While the user drags, onOverScroll moves the title and
 * loading containers, cross-fades them and feeds the drag ratio to the ball view as progress. On
 * release, one of two paths animates the translations back to zero through the shared
 * scrollBackAnimator field. Most handlers cancel that animator first, so an old animation does not
 * overwrite new positions. The refresh paths hide both icons and start the ball; onRefreshFinish
 * restores the saved icon visibilities and hides the loading container.
 */
package com.bytedance.awemeopen.biz.carplay.base.view.load

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.View
import com.bytedance.auto.lite.lancet.LogLancet
import com.bytedance.auto.lite.serviceapi.config.log.Level

class MainLoadingAnimationHelper(
    private val doubleBall: DoubleColorBallAnimationView?,
    private val text: View?,
    private val loadingContainer: View?,
    private val icon1: View?,
    private val icon2: View?,
    private val titleContainer: View?,
    private var icon1Visibility: Int? = null,
    private var icon2Visibility: Int? = null,
    private val callback: Callback? = null,
    private val moveScale: Float = MOVE_SCALE,
) :
    DoubleBallSwipeRefreshLayout.OnSwipeChangeListener {
    /**
     * The cancel in onOverScroll runs before it makes the loading container visible again, because
     * the scroll-back cancel handler sets it to GONE.
     */
    var scrollBackAnimator: ValueAnimator? = null

    /**
     * Saves the icons' starting visibility, unless one was passed in, so onRefreshFinish can
     * restore it after a refresh hides them. A null icon leaves its value null, and the restore is
     * then skipped.
     */
    init {
        if (icon1Visibility == null) {
            icon1Visibility = icon1?.visibility
        }
        if (icon2Visibility == null) {
            icon2Visibility = icon2?.visibility
        }
    }

    override fun onReleaseAndScrollBack() {
        callback?.onRemove()
        val titleTransY = titleContainer?.translationY ?: 0f
        val loadingTransY = loadingContainer?.translationY ?: 0f
        scrollBackAnimator?.cancel()
        val animator = ValueAnimator.ofFloat(1f, 0f)
        animator.addUpdateListener {
            // The percent goes from 1 to 0. At 0.5 both alphas are 0, so the text fades out in the
            // first half and the title fades in during the second half.
            val percent = it.animatedValue as Float
            loadingContainer?.translationY = loadingTransY * percent
            titleContainer?.translationY = titleTransY * percent
            titleContainer?.alpha = 1 - 2 * percent
            text?.alpha = 2 * percent - 1
        }
        // The duration is twice the title offset in milliseconds, so a 150 px offset gives 300 ms.
        animator.duration = (titleTransY * 2).toLong()
        animator.addListener(object : AnimatorListenerAdapter() {
            // Cancel and end set the same resting state, so interrupting the animation still
            // leaves the header consistent with the loading container hidden.
            override fun onAnimationCancel(animation: Animator) {
                loadingContainer?.visibility = View.GONE
                titleContainer?.translationY = 0f
                titleContainer?.alpha = 1f
                text?.alpha = 0f
            }

            override fun onAnimationEnd(animation: Animator) {
                loadingContainer?.visibility = View.GONE
                titleContainer?.translationY = 0f
                titleContainer?.alpha = 1f
                text?.alpha = 0f
            }
        })
        scrollBackAnimator = animator
        animator.start()
    }

    override fun onOverScroll(overScrollY: Float, overScrollRatio: Float) {
        scrollBackAnimator?.cancel()
        if (overScrollY > 0) {
            callback?.onAdd()
        } else {
            callback?.onRemove()
        }
        // Ratio 0 gives title alpha 1 and loading alpha -1, and ratio 1 gives the reverse. The
        // title fades out over the first half of the pull and the loading view fades in over the
        // second half.
        titleContainer?.alpha = 1 - 2 * overScrollRatio
        titleContainer?.translationY = overScrollY
        // With the default moveScale of 0.5, a 200 px drag moves the loading container 100 px.
        loadingContainer?.translationY = overScrollY * moveScale
        loadingContainer?.alpha = 2 * overScrollRatio - 1
        if (doubleBall?.visibility != View.VISIBLE) {
            doubleBall?.visibility = View.VISIBLE
        }
        doubleBall?.setProgress(overScrollRatio)
        if (loadingContainer?.visibility != View.VISIBLE) {
            loadingContainer?.visibility = View.VISIBLE
        }
        if (text?.visibility != View.VISIBLE) {
            text?.visibility = View.VISIBLE
        }
        text?.alpha = 1f
        printInfo(TAG, "overscroll $overScrollY percent$overScrollRatio")
    }

    /**
     * Uses the same return animation as scroll-back, but the loading container stays visible and
     * the ball starts animating.
     */
    override fun onReleaseAndRefresh() {
        val titleTranslation = titleContainer?.translationY ?: 0f
        val loadingTranslation = loadingContainer?.translationY ?: 0f
        scrollBackAnimator?.cancel()
        val animator = ValueAnimator.ofFloat(1f, 0f)
        animator.addUpdateListener {
            val percent = it.animatedValue as Float
            loadingContainer?.translationY = loadingTranslation * percent
            titleContainer?.translationY = titleTranslation * percent
            titleContainer?.alpha = 1 - 2 * percent
            text?.alpha = 2 * percent - 1
        }
        animator.addListener(object : AnimatorListenerAdapter() {
            // Unlike scroll-back, the end state keeps the loading container shown and only clears
            // its offset.
            override fun onAnimationCancel(animation: Animator) {
                text?.visibility = View.INVISIBLE
                titleContainer?.alpha = 1f
                titleContainer?.translationY =0f
                loadingContainer?.translationY = 0f
            }

            override fun onAnimationEnd(animation: Animator) {
                text?.visibility = View.INVISIBLE
                titleContainer?.alpha = 1f
                titleContainer?.translationY =0f
                loadingContainer?.translationY = 0f
            }
        })
        animator.duration = (titleTranslation * 2).toLong()
        scrollBackAnimator = animator
        animator.start()
        loadingContainer?.alpha = 1f
        icon1?.visibility = View.INVISIBLE
        icon2?.visibility = View.INVISIBLE
        doubleBall?.visibility = View.VISIBLE
        doubleBall?.setCycleBias(1)
        doubleBall?.startAnimate()
    }

    /**
     * Starts the refresh state directly, with no drag animation, and does not cancel
     * scrollBackAnimator.
     */
    override fun onRefreshStartManually() {
        callback?.onAdd()
        icon1?.visibility = View.INVISIBLE
        icon2?.visibility = View.INVISIBLE
        loadingContainer?.visibility = View.VISIBLE
        loadingContainer?.alpha = 1f
        text?.visibility = View.INVISIBLE
        doubleBall?.visibility = View.VISIBLE
        doubleBall?.setCycleBias(1)
        doubleBall?.startAnimate()
    }

    override fun onRefreshFinish() {
        callback?.onRemove()
        icon1Visibility?.let {
            icon1?.visibility = it
        }
        icon2Visibility?.let {
            icon2?.visibility = it
        }
        loadingContainer?.visibility = View.GONE
        scrollBackAnimator?.cancel()
    }

    /**
     * onAdd fires on a positive overscroll and on a manual refresh start. onRemove fires on any
     * other overscroll, on scroll-back release and on finish.
     */
    interface Callback {
        fun onAdd()
        fun onRemove()
    }

    private val TAG = "MainLoadingAnimation"
    private fun printInfo(TAG: String, msg: String) {
        LogLancet.printLog(Level.I, TAG, msg)
    }

    companion object {
        const val MOVE_SCALE = 0.5f
    }
}
