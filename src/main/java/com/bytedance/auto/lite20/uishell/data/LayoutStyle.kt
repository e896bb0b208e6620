package com.bytedance.auto.lite20.uishell.data

import com.bytedance.auto.lite.adaption.framework.UiManager

/**
 * The layout_style sent with a tab list request: "horizontal" on a wide screen, otherwise
 * "vertical" (the value the vertical-only pages send as a constant).
 */
fun getCurrentLayoutStyle(): String = if (UiManager.isWideScreen()) "horizontal" else "vertical"
