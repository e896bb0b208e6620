/*
 * Chooses how to scale a video into a target box: a center crop when evaluateCenterCropLoss
 * reports less overflow than atmost, otherwise a fit-center size, each paired with its
 * VideoScaleModel.
 */
package com.bytedance.awemeopen.infra.base.player.resize

import android.util.Size
import android.widget.ImageView

/**
 * 内容中心裁剪
 */
class LimitContentCrop(val atmost: Float = 0.15f) : SizeCalculator {
    override fun resize(
        srcWidth: Int,
        srcHeight: Int,
        dstWidth: Int,
        dstHeight: Int
    ): ResizeResult {
        val drop =
            VideoResizeHelper.evaluateCenterCropLoss(srcWidth, srcHeight, dstWidth, dstHeight)
        // With the default 0.15, a loss of 0.78 exceeds atmost, so the fit wins; the cover type
        // stays CENTER_CROP either way.
        return if (drop < atmost) {
            ResizeResult(
                VideoResizeHelper.centerCrop(srcWidth, srcHeight, dstWidth, dstHeight),
                ImageView.ScaleType.CENTER_CROP,
                VideoScaleModel.FILL
            )
        } else {
            ResizeResult(
                VideoResizeHelper.fitCenter(srcWidth, srcHeight, dstWidth, dstHeight),
                ImageView.ScaleType.CENTER_CROP,
                VideoScaleModel.FIT
            )
        }
    }
}
