/*
 * An invisible placeholder view that measures to its suggested minimum size within the parent's
 * constraints. It draws nothing except, when DEBUG is on, a red outline of its measured bounds.
 */
package com.bytedance.awemeopen.biz.carplay.base.view.space

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View

class SpaceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : View(context, attrs, defStyleAttr, defStyleRes) {

    private val rect = Rect()

    private val paint = Paint().apply {
        isAntiAlias = true
        color = 0xFFFF0000.toInt()
        style = Paint.Style.STROKE
        strokeWidth = 2F
    }

    /**
     * Unlike View.getDefaultSize, AT_MOST yields the smaller of size and specSize: with size 0,
     * AT_MOST 300 gives 0, while EXACTLY 300 gives 300.
     */
    private fun getDefaultSize2(size: Int, measureSpec: Int): Int {
        var result = size
        val specMode = MeasureSpec.getMode(measureSpec)
        val specSize = MeasureSpec.getSize(measureSpec)
        when (specMode) {
            MeasureSpec.UNSPECIFIED -> result = size
            MeasureSpec.AT_MOST -> result = Math.min(size, specSize)
            MeasureSpec.EXACTLY -> result = specSize
        }
        return result
    }
    init {
        // A VISIBLE view becomes INVISIBLE so it keeps its layout space but is not drawn; GONE set
        // from attributes is left as it is.
        if (visibility == VISIBLE) {
            visibility = INVISIBLE
        }
    }

    /**
     * Does not call super.draw, so no background or children are drawn.
     */
    override fun draw(canvas: Canvas?) {
        if (DEBUG) {
            rect.top = 0
            rect.left = 0
            rect.right = measuredWidth
            rect.bottom = measuredHeight
            canvas?.drawRect(rect, paint)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val mw = getDefaultSize2(suggestedMinimumWidth, widthMeasureSpec)
        val mh = getDefaultSize2(suggestedMinimumHeight, heightMeasureSpec)
        setMeasuredDimension(mw, mh)
    }

    companion object {
        const val DEBUG = false
    }
}
