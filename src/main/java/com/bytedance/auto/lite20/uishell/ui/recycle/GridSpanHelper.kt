/*
 * Derives a grid column count from a container size and an item size, then builds span-size
 * lambdas that share a fixed span total evenly among those columns.
 */
package com.bytedance.auto.lite20.uishell.ui.recycle

import android.content.Context
import androidx.annotation.DimenRes
import androidx.annotation.IntegerRes
import com.bytedance.auto.lite.infra.core.context.CubeContext
import com.bytedance.auto.lite20.uishell.R

object GridSpanHelper {

    private val context: Context get() = CubeContext.getApplication()

    val SPAN_COUNT = 420

    fun calcColumnCount(totalSize: Int, itemSize: Int): Int {
        if (totalSize <= 0) {
            throw IllegalArgumentException("Total size must greater than 0")
        }
        if (itemSize <= 0) {
            throw IllegalArgumentException("Total size must greater than 0")
        }
        val columnCount: Int
        // Subtracting half an item rounds total/itemSize to the nearest whole number. For example,
        // 1000 and 200 give 900/200 + 1 = 5. A positive total keeps the result at least 1.
        val freeSpace: Int = totalSize - itemSize / 2
        columnCount = freeSpace / itemSize + 1
        return columnCount
    }

    fun generateGridSpanSizeLookup(
        itemSize: Int = context.resources.getDimensionPixelSize(R.dimen.uishell_standard_item_size),
        totalSize: () -> Int
    )
            : (Int) -> Int {
        // The position argument is ignored, and the total size is re-read on every call. For
        // example, 420 spans over 5 columns gives 84 each; integer division drops any remainder.
        return { SPAN_COUNT / calcColumnCount(totalSize.invoke(), itemSize) }
    }
}

fun Context.integer(@IntegerRes resId: Int): Int {
    return resources.getInteger(resId)
}

fun Context.px(@DimenRes resId: Int): Int {
    return resources.getDimensionPixelSize(resId)
}
