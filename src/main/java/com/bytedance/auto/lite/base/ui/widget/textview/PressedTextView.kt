/*
 * A text view that dims itself while pressed and while disabled. The on/off flag and the dim level
 * come from styled attributes. Alpha is recomputed at construction, on touch down, up and cancel,
 * and in setEnabled. Touch handling itself is left to the superclass.
 */
package com.bytedance.auto.lite.base.ui.widget.textview

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatTextView
import com.bytedance.auto.lite.base.R

class PressedTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    var mPressedEnable: Boolean = false
    var mPressedAlpha: Float = 0.3f

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.PressedTextView)
        // The attribute default is true, unlike the field's initializer, so the effect is on
        // unless the layout turns it off.
        mPressedEnable = typedArray.getBoolean(R.styleable.PressedTextView_pressedTextEnable, true)
        mPressedAlpha = typedArray.getFloat(R.styleable.PressedTextView_pressedTextAlpha, 0.3f)
        typedArray.recycle()
        // A disabled view starts dimmed only when the effect is on.
        alpha = if (isEnabled || !mPressedEnable) 1f else mPressedAlpha
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {

        when(event?.action) {
            MotionEvent.ACTION_DOWN -> {
                // Dims on press even when the view is disabled.
                alpha = if (mPressedEnable) mPressedAlpha else 1f
            }
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                // Returns to full opacity only if enabled, otherwise stays at the disabled dim
                // level.
                alpha = if (isEnabled || !mPressedEnable) 1f else mPressedAlpha
            }
            else -> {
            }
        }
        return super.onTouchEvent(event)
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        alpha = if (enabled || !mPressedEnable) 1f else mPressedAlpha
    }
}
