/*
 * Reports a view's size, using its measured width or height wherever the laid-out value is zero.
 */
package com.bytedance.awemeopen.infra.base.player.resize

import android.util.Size
import android.view.View

class ViewSizeSource(private val view : View) : SizeSource {
    override fun getSize(): Size {
        val width = view.width.takeIf { it != 0 } ?: view.measuredWidth
        val height = view.height.takeIf { it != 0 } ?: view.measuredHeight
        return Size(width, height)
    }

}
