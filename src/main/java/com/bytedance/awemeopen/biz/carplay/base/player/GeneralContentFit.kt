/*
 * Chooses a scale type and target size for a video from a crop percentage derived from
 * FitXYEvaluator's occupy value for the view and video sizes. resize turns that value into a whole
 * percentage and looks it up in the scale-type table that AoPlayerConfigService supplies for the
 * context. It returns a ResizeResult built with VideoResizeHelper for the chosen type, and every
 * branch reports VideoScaleModel.FIT.
 */
package com.bytedance.awemeopen.biz.carplay.base.player

import android.content.Context
import android.util.Size
import android.widget.ImageView

import com.bytedance.awemeopen.biz.carplay.env.CarplayEnv
import com.bytedance.awemeopen.biz.carplay.env.def.player.AoPlayerConfigService
import com.bytedance.awemeopen.infra.base.player.resize.ResizeResult
import com.bytedance.awemeopen.infra.base.player.resize.SizeCalculator
import com.bytedance.awemeopen.infra.base.player.resize.VideoResizeHelper
import com.bytedance.awemeopen.infra.base.player.resize.VideoScaleModel

import kotlin.math.ceil

class GeneralContentFit(val context: Context) : SizeCalculator {
    /**
     * The table is loaded once per instance, on the first resize. Each entry pairs a group of
     * whole percentages with a ScaleType, and the first entry whose group contains the value wins.
     */
    private val scaleTypeConfig by lazy {
        CarplayEnv.getService(AoPlayerConfigService::class.java).getVideoScaleTypeConfig(context)
    }

    override fun resize(
        viewWidth: Int,
        viewHeight: Int,
        videoWidth: Int,
        videoHeight: Int
    ): ResizeResult {
        val occupyRadio =
            FitXYEvaluator.INSTANCE.evaluateOccupy(viewWidth, viewHeight, videoWidth, videoHeight)

        // The value is (1 - occupy) * 100, clamped to 0..100 and later rounded up. For example, an
        // occupy of 0.873 gives 12.7, which is looked up as 13, and any occupy above 1 gives 0.
        val cropRadio = ((1 - occupyRadio) * 100).coerceAtLeast(0F).coerceAtMost(100F)
        val scaleType =
            scaleTypeConfig.firstOrNull { ceil(cropRadio).toInt() in it.first }?.second

        // When no entry matches, or the entry gives any other ScaleType, the result falls back to
        // FIT_CENTER. FIT_XY reports the video's own size unchanged.
        return when (scaleType) {
            ImageView.ScaleType.CENTER_CROP -> {
                ResizeResult(
                    VideoResizeHelper.centerCropFixed(
                        viewWidth,
                        viewHeight,
                        videoWidth,
                        videoHeight
                    ),
                    ImageView.ScaleType.CENTER_CROP,
                    VideoScaleModel.FIT
                )
            }
            ImageView.ScaleType.CENTER_INSIDE -> {
                ResizeResult(
                    VideoResizeHelper.centerInside(viewWidth, viewHeight, videoWidth, videoHeight),
                    ImageView.ScaleType.CENTER_INSIDE,
                    VideoScaleModel.FIT
                )
            }
            ImageView.ScaleType.FIT_XY -> {
                ResizeResult(
                    Size(videoWidth, videoHeight),
                    ImageView.ScaleType.FIT_XY,
                    VideoScaleModel.FIT
                )
            }
            else -> {
                // others use fit center by default
                ResizeResult(
                    VideoResizeHelper.fitCenter(viewWidth, viewHeight, videoWidth, videoHeight),
                    ImageView.ScaleType.FIT_CENTER,
                    VideoScaleModel.FIT
                )
            }
        }
    }
}
