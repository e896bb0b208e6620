/*
 * Wraps one ImageView centred in a FrameLayout, sized from inner_image_width and
 * inner_image_height and showing srcCompat, with setters that change the image and its size later.
 */
package com.bytedance.auto.lite20.uishell.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bytedance.auto.lite20.uishell.R

class MusicFuncBtnView(ctx: Context, set: AttributeSet?) : FrameLayout(ctx, set) {

    private var imageView: ImageView

    init {
        val ta = context.obtainStyledAttributes(set, R.styleable.MusicFuncBtnView)
        // The default of 32 is in raw pixels, not dp, because getDimensionPixelSize returns the
        // default unchanged.
        val innerImgW = ta.getDimensionPixelSize(R.styleable.MusicFuncBtnView_inner_image_width, 32)
        val innerImgH = ta.getDimensionPixelSize(R.styleable.MusicFuncBtnView_inner_image_height, 32)
        val resId =
            ta.getResourceId(R.styleable.MusicFuncBtnView_srcCompat, R.drawable.uishell_ic_pause)
        ta.recycle()
        imageView = ImageView(ctx)
        imageView.setImageResource(resId)
        addView(imageView, LayoutParams(innerImgW, innerImgH, Gravity.CENTER))
    }

    fun setImageResource(@DrawableRes resId: Int) = imageView.setImageResource(resId)

    fun setInnerSize(width: Int, height: Int) {
        val lp = imageView.layoutParams
        lp.width = width
        lp.height = height
        // Assigning layoutParams again requests a new layout, so the new size takes effect.
        imageView.layoutParams = lp
    }

}
