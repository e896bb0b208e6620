package com.bytedance.awemeopen.biz.carplay.feed.pages.common.player

import android.view.View
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.bytedance.awemeopen.infra.base.log.AoLogger

/**
 * Seekbar loading animation of a feed page: the view [loadingViewId] under [rootView] plays the
 * lottie asset [animationAsset] while the player buffers.
 */
class PlayerLoadingHelper(
    private val rootView: View,
    private val loadingViewId: Int,
    private val animationAsset: String
) {
    private val TAG = "PlayerLoadingHelper"

    private var loadingView: View? = null

    private var isLoading = false

    fun initView() {
        val view = rootView.findViewById<View>(loadingViewId) ?: return
        loadingView = view
        if (view is LottieAnimationView) {
            // A missing or broken asset only leaves the view still.
            view.setFailureListener { AoLogger.w(TAG, "load $animationAsset failed: ${it.message}") }
            view.setAnimation(animationAsset)
            view.repeatCount = LottieDrawable.INFINITE
        }
        view.visibility = View.GONE
    }

    /**
     * Shows the loading animation unless it is already showing.
     */
    fun trySeekbarLoading() {
        val view = loadingView ?: return
        if (isLoading) {
            return
        }
        isLoading = true
        view.animate().cancel()
        view.alpha = 1f
        view.visibility = View.VISIBLE
        (view as? LottieAnimationView)?.playAnimation()
    }

    /**
     * @param hiddenAnimation true hides at once, false fades the view out first.
     */
    fun stopSeekbarLoading(hiddenAnimation: Boolean) {
        val view = loadingView ?: return
        if (!isLoading) {
            return
        }
        isLoading = false
        view.animate().cancel()
        if (hiddenAnimation) {
            (view as? LottieAnimationView)?.cancelAnimation()
            view.visibility = View.GONE
        } else {
            view.animate().alpha(0f).setDuration(FADE_OUT_DURATION).withEndAction {
                if (!isLoading) {
                    (view as? LottieAnimationView)?.cancelAnimation()
                    view.visibility = View.GONE
                    view.alpha = 1f
                }
            }.start()
        }
    }

    companion object {
        private const val FADE_OUT_DURATION = 200L
    }
}
