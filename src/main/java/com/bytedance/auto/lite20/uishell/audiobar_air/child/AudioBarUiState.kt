/*
 * Holds the background's visibility and drawable, and the visibility of each close button.
 */
package com.bytedance.auto.lite20.uishell.audiobar_air.child

import android.graphics.drawable.Drawable

data class AudioBarUiState(
    val visibilityBg: Int,
    val srcResBg: Drawable?,
    val visibilityBtnCloseLeft: Int,
    val visibilityBtnCloseRight: Int,
)
