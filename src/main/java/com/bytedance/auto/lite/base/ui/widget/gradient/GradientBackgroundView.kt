/*
 * Fills the whole view with a linear gradient described by GradientData, or with defaultColor when
 * the data is missing or invalid. Assigning gradientData or any size change rebuilds the Paint's
 * shader through applyGradientData and requests a redraw. onDraw then fills the rect captured in
 * onSizeChanged with that Paint. The gradient line passes through the view's center at angle
 * radians, with endpoints derived from width and height and clamped to the view bounds.
 */
package com.bytedance.auto.lite.base.ui.widget.gradient

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import com.bytedance.auto.lite.infra.core.log.CubeLogger
import kotlin.math.tan
import kotlin.properties.Delegates

class GradientBackgroundView : View {

    constructor(c: Context) : this(c, null)

    constructor(c: Context, attrs: AttributeSet?) : super(c, attrs)

    /**
     * Stays null until the first onSizeChanged, so nothing is drawn before layout.
     */
    private var rect: Rect? = null

    private val paint = Paint().apply {
        isDither = true
        isAntiAlias = true
        style = Paint.Style.FILL
    }

    /**
     * The observer fires on every assignment, including reassigning the same object.
     */
    var gradientData: GradientData? by Delegates.observable(null) { _, _, newValue ->
        applyGradientData(newValue)
    }

    /**
     * Read only inside applyGradientData, so changing it alone does not repaint.
     */
    var defaultColor = 0

    private val centerW: Int
        get() = width / 2

    private val centerH: Int
        get() = height / 2

    private val angle: Float
        get() = gradientData?.angle ?: 0F

    /**
     * Int divided by Float yields Float. Example with width 200, height 100 and angle π/4: x0=50,
     * x1=150, y0=-50 clamped to 0, y1=150 clamped to 100. At angle 0 the division gives ±Infinity,
     * clamped to 0 and width.
     */
    private val x0: Float
        get() = (centerW - centerH / tan(angle)).coerceIn(0f, width.toFloat())

    private val x1: Float
        get() = (centerW + centerH / tan(angle)).coerceIn(0f, width.toFloat())

    private val y0: Float
        get() = (centerH - centerW * tan(angle)).coerceIn(0f, height.toFloat())

    private val y1: Float
        get() = (centerH + centerW * tan(angle)).coerceIn(0f, height.toFloat())

    private fun applyGradientData(gradientData: GradientData?) {
        // Invalid data yields a null shader and falls through to the solid-color branch.
        val shader = gradientData
            ?.takeIf { it.isValid }
            ?.let { gradientData ->
                CubeLogger.d(TAG, "GradientInfo:\n" +
                        "\tangle: ${gradientData.angle}\n" +
                        "\tcenterW: $centerW\n" +
                        "\tcenterH: $centerH\n" +
                        "\tx0: $x0\n" +
                        "\ty0: $y0\n" +
                        "\tx1: $x1\n" +
                        "\ty1: $y1\n" +
                        "\tcolors: ${gradientData.colors.contentToString()}\n" +
                        "\tpositions: ${gradientData.positions.contentToString()}\n"
                )
                LinearGradient(
                    x0,
                    y0,
                    x1,
                    y1,
                    gradientData.colors,
                    gradientData.positions,
                    Shader.TileMode.CLAMP
                )
            }
        if (shader == null) {
            // Clearing the shader is required; otherwise the previous gradient would keep painting
            // over defaultColor.
            paint.shader = null
            paint.color = defaultColor
        } else {
            paint.shader = shader
        }
        invalidate()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        CubeLogger.d(TAG, "onSizeChanged(), w: $w, h: $h")
        // Endpoints depend on width and height, so the shader is rebuilt for the new size.
        rect = Rect(0, 0, w, h)
        applyGradientData(gradientData)
    }

    override fun onDraw(canvas: Canvas) {
        CubeLogger.d(TAG, "onDraw(), rect: $rect")
        val rect = rect
        if (rect != null && canvas != null) {
            canvas.drawRect(rect, paint)
        }
    }

    companion object {
        private const val TAG = "GradientBackgroundView"
    }
}
