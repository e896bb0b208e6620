package com.bytedance.auto.lite.base.util

import android.content.Context

/**
 *
 * 将dp转换为像素值
 *
 */
fun dp2px(context: Context, dp: Int): Float =
    (dp * context.resources.displayMetrics.density + 0.5f).toInt().toFloat()

// Same JVM signature as dp2px(context, dp), so it takes another JVM name.
@JvmName("contextDp2px")
fun Context.dp2px(dp: Int): Float = dp2px(this, dp)
