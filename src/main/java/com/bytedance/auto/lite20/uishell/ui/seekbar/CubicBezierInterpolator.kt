package com.bytedance.auto.lite20.uishell.ui.seekbar

import android.view.animation.Interpolator

/**
 * A cubic Bézier easing curve picked by preset number, so animations share a few named curves.
 * Curves: 0 the standard ease for moving the thumb to a tapped point, 23 the zoom-in of the bar
 * (decelerating), 24 its zoom-out (accelerating). An unknown number uses preset 0.
 */
class CubicBezierInterpolator(type: Int) : Interpolator {

    private val x1: Float
    private val y1: Float
    private val x2: Float
    private val y2: Float

    init {
        val points = PRESETS[type] ?: PRESETS.getValue(0)
        x1 = points[0]
        y1 = points[1]
        x2 = points[2]
        y2 = points[3]
    }

    override fun getInterpolation(input: Float): Float {
        if (input <= 0f) return 0f
        if (input >= 1f) return 1f
        return bezier(solveT(input), y1, y2)
    }

    // Newton steps on x(t) = input, then bisection if they do not converge.
    private fun solveT(x: Float): Float {
        var t = x
        repeat(8) {
            val dx = bezier(t, x1, x2) - x
            if (Math.abs(dx) < EPSILON) return t
            val d = derivative(t, x1, x2)
            if (Math.abs(d) < 1e-6f) return@repeat
            t -= dx / d
        }
        var lo = 0f
        var hi = 1f
        t = x
        while (hi - lo > EPSILON) {
            val v = bezier(t, x1, x2)
            if (Math.abs(v - x) < EPSILON) break
            if (v < x) lo = t else hi = t
            t = (lo + hi) / 2f
        }
        return t
    }

    private fun bezier(t: Float, p1: Float, p2: Float): Float {
        val u = 1f - t
        return 3f * u * u * t * p1 + 3f * u * t * t * p2 + t * t * t
    }

    private fun derivative(t: Float, p1: Float, p2: Float): Float {
        val u = 1f - t
        return 3f * u * u * p1 + 6f * u * t * (p2 - p1) + 3f * t * t * (1f - p2)
    }

    private companion object {
        const val EPSILON = 1e-4f

        val PRESETS = mapOf(
            0 to floatArrayOf(0.25f, 0.1f, 0.25f, 1f),
            23 to floatArrayOf(0f, 0f, 0.2f, 1f),
            24 to floatArrayOf(0.4f, 0f, 1f, 1f),
        )
    }
}
