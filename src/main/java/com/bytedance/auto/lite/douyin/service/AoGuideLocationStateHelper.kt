/*
 * Converts a guide rectangle that is relative to a fragment's view into window coordinates and
 * broadcasts them to the registered (x, y) callbacks.
 */
package com.bytedance.auto.lite.douyin.service

import android.graphics.RectF
import android.view.View

import androidx.fragment.app.Fragment

import com.bytedance.auto.lite.infra.core.log.CubeLogger

/**
 * AoGuideService 的数据提供者
 * AoGuideService 中监听 onListenGuide 设置引导提示位置
 */
object AoGuideLocationStateHelper {
    private const val TAG = "AoGuideLocationStateHelper"

    /**
     * Because this is a set, registering the same lambda instance twice keeps one entry, and the
     * second add returns false.
     */
    internal val callbacks: MutableSet<(Int, Int) -> Unit> = mutableSetOf()

    private fun getLocationOnScreen(view: View): ((Int, Int) -> Unit) -> Unit {
        return { callback ->
            val location = intArrayOf(0, 0)
            // Despite the function name, this reads window coordinates, not screen coordinates.
            view.getLocationInWindow(location)

            val left = location[0]
            val top = location[1]

            callback.invoke(left, top)
        }
    }

    fun onListenGuide(fragment: Fragment, location: RectF) {
        CubeLogger.d(TAG, "onListenGuide:\n\tfragment: $fragment\n\tlocation: $location")

        // requireView throws if the fragment has no view yet.
        val view = fragment.requireView()

        getLocationOnScreen(view).invoke { vx, vy ->
            CubeLogger.d(TAG, "onListenGuide:\n\tvx: $vx\n\tvy: $vy")
            // Example: a view at (100, 50) with location left 20 and bottom 80 gives (120, 130),
            // the rect's bottom-left corner in the window.
            val l = vx + location.left.toInt()
            val t = vy + location.bottom.toInt()

            for (it in callbacks) {
                it.invoke(l, t)
            }
        }
    }

    fun registerCallback(callback: (Int, Int) -> Unit): Boolean {
        return callbacks.add(callback)
    }

    fun unregisterCallback(callback: (Int, Int) -> Unit): Boolean {
        return callbacks.remove(callback)
    }
}
