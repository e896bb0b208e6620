/*
 * Image view that spins a loading animation only while it is visible. It starts the animation when
 * visibility becomes VISIBLE and clears it for any other value.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.smallwindow.poi.qr

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import com.bytedance.awemeopen.biz.carplay.R
import com.bytedance.awemeopen.infra.base.image.AoImageView

internal class PoiQRCodeLoadingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AoImageView(context, attrs, defStyleAttr) {
    /**
     * Loaded once per view and reused by each setVisibility(VISIBLE) call.
     */
    private val anim: Animation = AnimationUtils.loadAnimation(context, R.anim.aoc_anim_loading)
    override fun onDetachedFromWindow() {
        // Cleared before detaching so the animation stops once the view leaves the window.
        clearAnimation()
        super.onDetachedFromWindow()
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        if (visibility == View.VISIBLE) {
            startAnimation(anim)
        } else {
            clearAnimation()
        }
    }
}
