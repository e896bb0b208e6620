/*
 * Pairs a computed video size with cover scale type and video scale model.
 */
package com.bytedance.awemeopen.infra.base.player.resize

import android.util.Size
import android.widget.ImageView

class ResizeResult(
    val size: Size,
    val coverScaleType: ImageView.ScaleType,
    val videoScaleModel: VideoScaleModel
)
