/*
 * Adds a click-listener extension that skips `block` whenever `NoDoubleClickUtils.isDoubleClick`
 * reports a repeat within `time` ms, which defaults to 1200.
 */
package com.bytedance.awemeopen.biz.carplay.base.utils

import android.view.View

// 默认防双击间隔实现
private const val DEFAULT_SPACE_TIME = 1200L

/**
 * View是否在短时间（默认防双击间隔）内被连续点击
 * @param time 间隔时间
 * @param block 处理函数
 */
fun View.setSingleClickListener(
    time: Long = DEFAULT_SPACE_TIME,
    block: (View) -> Unit
) {
    this.setOnClickListener {
        if (NoDoubleClickUtils.isDoubleClick(it, time)) {
            return@setOnClickListener
        }
        block.invoke(it)
    }
}
