/*
 * Abstract image view for animations that callers drive through BdpAnimatable plus a config and
 * repeat settings. Concrete subclasses must implement config, repeatCount and repeatMode.
 */
package com.bytedance.awemeopen.servicesapi.ui

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

abstract class AoAnimationView : AppCompatImageView, BdpAnimatable {

    companion object {
        /**
         * Re-exports ValueAnimator's repeat constants so callers can set repeatCount and
         * repeatMode without importing ValueAnimator.
         */
        const val INFINITE = ValueAnimator.INFINITE
        const val RESTART = ValueAnimator.RESTART
        const val REVERSE = ValueAnimator.REVERSE
    }

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    abstract var config: AoAnimationServiceConfig

    abstract var repeatCount: Int

    abstract var repeatMode: Int
}
