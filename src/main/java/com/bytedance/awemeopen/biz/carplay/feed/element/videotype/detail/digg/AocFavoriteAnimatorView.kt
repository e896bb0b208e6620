/*
 * Wraps a CubeFavoriteAnimatorView in a FrameLayout so feed code can play or snap the favorite
 * animation. The constructor adds the inner view and relays its start and end events to
 * lottieAnimatorCallback. Click listener and content description are forwarded to the inner view.
 * isDigged records the last state requested from this wrapper.
 */
package com.bytedance.awemeopen.biz.carplay.feed.element.videotype.detail.digg

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import com.bytedance.auto.lite.style.widget.CubeFavoriteAnimatorView

class AocFavoriteAnimatorView :
    FrameLayout {

    /**
     * Both callbacks have empty default bodies, so implementers override only the events they
     * need.
     */
    interface LottieAnimatorCallback {
        fun onLottieAnimEnd(isDigged: Boolean) {}

        fun onLottieAnimStart(isDigged: Boolean) {}
    }

    var lottieAnimatorCallback: LottieAnimatorCallback? = null

    /**
     * Set as soon as a play is requested, before the posted animation runs. Callers can therefore
     * compare against the target state while the animation is still pending.
     */
    var isDigged: Boolean = false

    private val animatorView = CubeFavoriteAnimatorView(context)

    @JvmOverloads
    constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
    ) : super(context, attrs, defStyleAttr) {
        addView(animatorView)
        animatorView.lottieAnimatorCallback =
            object : CubeFavoriteAnimatorView.LottieAnimatorCallback {
                override fun onLottieAnimEnd(isDigged: Boolean) {
                    lottieAnimatorCallback?.onLottieAnimEnd(isDigged)
                }

                override fun onLottieAnimStart(isDigged: Boolean) {
                    lottieAnimatorCallback?.onLottieAnimStart(isDigged)
                }
            }
    }

    fun isAnimating(): Boolean {
        return animatorView.isAnimating()
    }

    fun playCollectLottieAnim(isDigged: Boolean) {
        this.isDigged = isDigged
        post {
            animatorView.playCollectLottieAnim(isDigged)
            animatorView.isClickable = true
        }
    }

    fun setAnimation(animResId: Int) {
        animatorView.setAnimation(animResId)
    }

    override fun setContentDescription(contentDescription: CharSequence?) {
        animatorView.contentDescription = contentDescription
    }

    override fun setOnClickListener(listener: OnClickListener?) {
        animatorView.setOnClickListener(listener)
    }

    fun updateCollectLottieShowFrame(isDigged: Boolean) {
        this.isDigged = isDigged
        animatorView.updateCollectLottieShowFrame(isDigged)
    }
}
