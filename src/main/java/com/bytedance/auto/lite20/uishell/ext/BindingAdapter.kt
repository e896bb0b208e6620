/*
 * Lets layout XML bind text style, images, sizes, margins, compound drawables, load-more,
 * selection and ConstraintLayout values. The size and margin adapters read the view's current
 * layout params, change one field and assign them back.
 */
package com.bytedance.auto.lite20.uishell.ext

import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.databinding.BindingAdapter

import com.bytedance.auto.lite20.uishell.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout

import kotlin.math.roundToInt

@BindingAdapter("isBold")
fun TextView.setBold(bold: Boolean) {
    setTextAppearance(if (bold) R.style.base_font_medium else R.style.base_font_regular)
}

@BindingAdapter("spannableText")
fun TextView.setSpannableText(text: SpannableString) {
    this.text = text
}

@BindingAdapter("imageResource")
fun ImageView.setImageResource(resId: Int) {
    // Member functions win over extensions, so this calls ImageView's own setter instead of
    // recursing.
    setImageResource(resId)
}

@BindingAdapter("android:layout_width")
fun View.layoutWidth(value: Float) {
    val layoutParams = this.layoutParams
    // toInt truncates, so 12.7 gives 12 px here, whereas the start, end and bottom adapters round
    // 12.7 to 13.
    layoutParams.width = value.toInt()
    // Reassigning the params, not just mutating them, makes the view request a new layout.
    this.layoutParams = layoutParams
}

@BindingAdapter("android:layout_marginTop")
fun View.marginTop(value: Float) {
    // The cast throws unless the parent gave this view margin-capable params.
    val layoutParams = this.layoutParams as ViewGroup.MarginLayoutParams
    layoutParams.topMargin = value.toInt()
    this.layoutParams = layoutParams
}

@BindingAdapter("android:layout_marginStart")
fun View.setStartMargin(value: Float) {
    val layoutParams = this.layoutParams as ViewGroup.MarginLayoutParams
    // Writes the left margin and keeps the other three from the current params.
    layoutParams.setMargins(value.roundToInt(), layoutParams.topMargin, layoutParams.rightMargin, layoutParams.bottomMargin)
    this.layoutParams = layoutParams
}

@BindingAdapter("android:layout_marginEnd")
fun View.setEndMargin(value: Float) {
    val layoutParams = this.layoutParams as ViewGroup.MarginLayoutParams
    layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin, value.roundToInt(), layoutParams.bottomMargin)
    this.layoutParams = layoutParams
}

@BindingAdapter("android:layout_marginBottom")
fun View.setBottomMargin(value: Float) {
    val layoutParams = this.layoutParams as ViewGroup.MarginLayoutParams
    layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin, layoutParams.rightMargin, value.roundToInt())
    this.layoutParams = layoutParams
}

@BindingAdapter("drawableStartBinding", "drawableWidth", "drawableHeight", requireAll = false)
fun TextView.drawableConfig(drawable: Drawable, width: Float?, height: Float?) {
    // setCompoundDrawables draws by the drawable's bounds, so they are set first; an unbound width
    // or height arrives as null and falls back to the drawable's minimum size.
    drawable.setBounds(
        0,
        0,
        width?.toInt() ?: drawable.minimumWidth,
        height?.toInt() ?: drawable.minimumHeight
    )
    this.setCompoundDrawables(drawable, null, null, null)
}

@BindingAdapter("srlEnableLoadMore")
fun SmartRefreshLayout.setEnableLoadMore(enable: Boolean) {
    this.setEnableLoadMore(enable)
}

@BindingAdapter("selected")
fun View.setSelected(selected: Boolean) {
    setSelected(selected)
}

@BindingAdapter("layout_constraintDimensionRatio")
fun View.constraintDimensionRatio(ratioStr: String) {
    val layoutParams = this.layoutParams
    // Views outside a ConstraintLayout are left unchanged rather than failing.
    if (layoutParams is ConstraintLayout.LayoutParams) {
        layoutParams.dimensionRatio = ratioStr
        this.setLayoutParams(layoutParams)
    }
}

@BindingAdapter("layout_constraintGuide_percent")
fun Guideline.constraintGuidePercent(percent: Float) {
    val layoutParams = this.layoutParams as ConstraintLayout.LayoutParams
    // The percent is a fraction of the parent, so 0.25 places the guideline a quarter of the way
    // along its axis.
    layoutParams.guidePercent = percent
    this.layoutParams = layoutParams
}
