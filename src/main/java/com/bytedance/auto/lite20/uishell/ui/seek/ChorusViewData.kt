package com.bytedance.auto.lite20.uishell.ui.seek

import android.graphics.Paint

/**
 * 副歌试听点（圆）
 */
class ChorusViewData(
    val isCircle: Boolean = false,
    val radiusDp: Int? = null,
    val paint: Paint = Paint(),
    val timestamp: Long,
    val needExtentClickRange: Boolean = false,
    val context: Any? = null) {}
