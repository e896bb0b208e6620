package com.bytedance.awemeopen.infra.base.player.resize

import android.widget.ImageView

/**
 * Crops when the video and the target have the same orientation (both landscape or both
 * portrait), fits when they differ.
 */
class SameCropDiffFit : SizeCalculator {
    override fun resize(
        srcWidth: Int,
        srcHeight: Int,
        dstWidth: Int,
        dstHeight: Int
    ): ResizeResult {
        val srcLandscape = srcWidth >= srcHeight
        val dstLandscape = dstWidth >= dstHeight
        return if (srcLandscape == dstLandscape) {
            ResizeResult(
                VideoResizeHelper.centerCrop(srcWidth, srcHeight, dstWidth, dstHeight),
                ImageView.ScaleType.CENTER_CROP,
                VideoScaleModel.FILL
            )
        } else {
            ResizeResult(
                VideoResizeHelper.fitCenter(srcWidth, srcHeight, dstWidth, dstHeight),
                ImageView.ScaleType.FIT_CENTER,
                VideoScaleModel.FIT
            )
        }
    }
}
