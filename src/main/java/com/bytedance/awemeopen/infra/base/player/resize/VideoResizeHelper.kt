/*
 * Computes display sizes for a video frame in a target box or on a screen, as pure functions with
 * no shared state. centerCrop and centerCropFixed scale the source to cover the box, and fitCenter
 * and centerInside scale it to fit inside. evaluateCenterCropLoss measures how far a cover would
 * overflow, which LimitContentCrop weighs before it picks a crop or a fit. The screen helpers take
 * the screen height before its width and use aspect ratios to decide whether the video fills the
 * screen's width or its height; the V3 variant adjusts that choice with optional top and bottom
 * rates.
 */
package com.bytedance.awemeopen.infra.base.player.resize

import android.util.Size
import kotlin.math.max
import kotlin.math.min

object VideoResizeHelper {

    /**
     * Every branch divides the source by the smaller of its width and height ratios to the target,
     * so one side matches the target and the other is equal or larger; toInt truncates the
     * results.
     */
    fun centerCrop(
        srcWidth: Int,
        srcHeight: Int,
        dstWidth: Int,
        dstHeight: Int
    ): Size {
        // A non-positive target side returns the source size unchanged; each box helper starts
        // with this same check.
        if (dstWidth <= 0 || dstHeight <= 0) {
            return Size(srcWidth, srcHeight)
        }

        // Both sides fit, so the ratios are at most 1 and dividing scales up: 100x200 into 400x400
        // uses 0.25 and gives 400x800.
        return if (srcWidth <= dstWidth && srcHeight <= dstHeight) {
            // 直接放大
            val sfw = srcWidth * 1.0f / dstWidth
            val sfh = srcHeight * 1.0f / dstHeight
            val sf = min(sfw, sfh)
            Size((srcWidth / sf).toInt(), (srcHeight / sf).toInt())
        } else if (srcWidth > dstWidth && srcHeight > dstHeight) {
            // 全部在大区域,中心裁剪
            val sfw = srcWidth * 1.0f / dstWidth
            val sfh = srcHeight * 1.0f / dstHeight
            // For example, 800x1600 into 400x400 has ratios 2 and 4; dividing by 2 gives 400x800.
            val sf = min(sfw, sfh)
            Size((srcWidth / sf).toInt(), (srcHeight / sf).toInt())
        } else {
            // Only one side exceeds the target here, and the other side's ratio is at most 1,
            // which is the same minimum the first two branches pick; 200x800 into 400x400 scales
            // by 0.5 to 400x1600.
            if (srcWidth <= dstWidth) {
                // w小h大
                val sf = srcWidth * 1.0f / dstWidth
                Size((srcWidth / sf).toInt(), (srcHeight / sf).toInt())
            } else {
                // Reached by a wider source, which scales by height so that the height equals the
                // target.
                val sf = srcHeight * 1.0f / dstHeight
                Size((srcWidth / sf).toInt(), (srcHeight / sf).toInt())
            }
        }
    }

    /**
     * Same as centerCrop; an equal width also takes the width ratio.
     */
    fun centerCropFixed(
        srcWidth: Int,
        srcHeight: Int,
        dstWidth: Int,
        dstHeight: Int
    ): Size {
        if (dstWidth <= 0 || dstHeight <= 0) {
            return Size(srcWidth, srcHeight)
        }
        return if (srcWidth <= dstWidth && srcHeight <= dstHeight) {
            // 直接放大
            val sfw = srcWidth * 1.0f / dstWidth
            val sfh = srcHeight * 1.0f / dstHeight
            val sf = min(sfw, sfh)
            Size((srcWidth / sf).toInt(), (srcHeight / sf).toInt())
        } else if (srcWidth > dstWidth && srcHeight > dstHeight) {
            // 全部在大区域,中心裁剪
            val sfw = srcWidth * 1.0f / dstWidth
            val sfh = srcHeight * 1.0f / dstHeight
            val sf = min(sfw, sfh)
            Size((srcWidth / sf).toInt(), (srcHeight / sf).toInt())
        } else {
            // An equal width lands here with a ratio of 1, so 400x600 into 400x400 comes back at
            // its own size.
            if (srcWidth <= dstWidth) {
                // w小h大
                val sf = srcWidth * 1.0f / dstWidth
                Size((srcWidth / sf).toInt(), (srcHeight / sf).toInt())
            } else {
                val sf = srcHeight * 1.0f / dstHeight
                Size((srcWidth / sf).toInt(), (srcHeight / sf).toInt())
            }
        }
    }

    /**
     * 预测裁剪比例（裁剪的部分占video_width/video_height）
     */
    fun evaluateCenterCropLoss(
        srcWidth: Int,
        srcHeight: Int,
        dstWidth: Int,
        dstHeight: Int
    ): Float {
        if (dstWidth <= 0 || dstHeight <= 0) { // 目标大小无效
            return 0f
        }

        // A source strictly smaller on both sides counts as no loss, even though centerCrop may
        // scale it up beyond one side, so LimitContentCrop crops it.
        return if (srcWidth < dstWidth && srcHeight < dstHeight) { // 直接放大
            0f
        } else if (srcWidth >= dstWidth && srcHeight >= dstHeight) { // 全部在大区域,中心裁剪
            val sfw = srcWidth * 1.0f / dstWidth
            val sfh = srcHeight * 1.0f / dstHeight
            val sf = min(sfw, sfh)
            // The scaled width shows which side overflows, and the loss is that overflow divided
            // by the target side: 1080x1920 into 720x720 scales by 1.5 to 720x1280, a loss of
            // (1280-720)/720, about 0.78.
            val nw = (srcWidth / sf).toInt()
            if (nw > dstWidth) { // 全高缩放
                (nw - dstWidth) * 1.0f / dstWidth
            } else { // 全宽缩放
                ((srcHeight / sf).toInt() - dstHeight) * 1.0f / dstHeight
            }
        } else {
            // Mixed sizes match the side that falls short of the target and measure the other
            // side; 600x1000 into 720x720 scales by about 0.833 to a height of 1200, a loss of
            // about 0.67.
            if (srcWidth < dstWidth) { // w小h大全高缩放
                val sf = srcWidth * 1.0f / dstWidth
                ((srcHeight / sf).toInt() - dstHeight) / dstHeight.toFloat()
            } else { // w大h小全宽缩放
                val sf = srcHeight * 1.0f / dstHeight
                ((srcWidth / sf).toInt() - dstWidth) / dstWidth.toFloat()
            }
        }
    }


    /**
     * android.widget.ImageView.ScaleType.FIT_CENTER
     */
    fun fitCenter(
        srcWidth: Int,
        srcHeight: Int,
        dstWidth: Int,
        dstHeight: Int
    ): Size {
        if (dstWidth <= 0 || dstHeight <= 0) {
            return Size(srcWidth, srcHeight)
        }
        // Every branch divides by the larger ratio, so one side equals the target and the other
        // fits inside it; a source smaller on both sides is scaled up.
        return if (srcWidth <= dstWidth && srcHeight <= dstHeight) {
            // 直接放大
            val sfw = srcWidth * 1.0f / dstWidth
            val sfh = srcHeight * 1.0f / dstHeight
            val sf = max(sfw, sfh)
            Size((srcWidth / sf).toInt(), (srcHeight / sf).toInt())
        } else if (srcWidth >= dstWidth && srcHeight >= dstHeight) {
            // 全部在大区域,等比缩小
            val sfw = srcWidth * 1.0f / dstWidth
            val sfh = srcHeight * 1.0f / dstHeight
            val sf = max(sfw, sfh)
            Size((srcWidth / sf).toInt(), (srcHeight / sf).toInt())
        } else {
            // Only one side exceeds the target, and its ratio is the larger one; 1920x1080 into
            // 720x1280 scales by about 2.67 to 720x405.
            if (srcWidth >= dstWidth) {
                // w大h小
                val sf = srcWidth * 1.0f / dstWidth
                Size((srcWidth / sf).toInt(), (srcHeight / sf).toInt())
            } else {
                val sf = srcHeight * 1.0f / dstHeight
                Size((srcWidth / sf).toInt(), (srcHeight / sf).toInt())
            }
        }
    }

    /**
     * android.widget.ImageView.ScaleType.CENTER_INSIDE
     */
    fun centerInside(
        srcWidth: Int,
        srcHeight: Int,
        dstWidth: Int,
        dstHeight: Int
    ): Size {
        if (dstWidth <= 0 || dstHeight <= 0) {
            return Size(srcWidth, srcHeight)
        }
        // Unlike fitCenter, a source within the target keeps its own size; larger sources shrink
        // by the larger ratio, so 1280x720 into 640x640 scales by 2 to 640x360.
        return if (srcWidth <= dstWidth && srcHeight <= dstHeight) {
            // 保持原大小
            Size(srcWidth, srcHeight)
        } else if (srcWidth >= dstWidth && srcHeight >= dstHeight) {
            // 全部在大区域,等比缩小
            val sfw = srcWidth * 1.0f / dstWidth
            val sfh = srcHeight * 1.0f / dstHeight
            val sf = max(sfw, sfh)
            Size((srcWidth / sf).toInt(), (srcHeight / sf).toInt())
        } else {
            if (srcWidth >= dstWidth) {
                // w大h小
                val sf = srcWidth * 1.0f / dstWidth
                Size((srcWidth / sf).toInt(), (srcHeight / sf).toInt())
            } else {
                val sf = srcHeight * 1.0f / dstHeight
                Size((srcWidth / sf).toInt(), (srcHeight / sf).toInt())
            }
        }
    }


    /**
     * Fits the whole video on the screen: the side with the larger video-to-screen ratio takes the
     * screen size, and the other side follows the aspect ratio in integer math, truncated. Note
     * that screenHeight comes before screenWidth. A 1920x1080 video on a screen 1080 wide and 2400
     * high gets a height of 1080*1080/1920 = 607, so the result is 1080x607.
     */
    fun padScreenResizeVideo(
        videoWidth: Int,
        videoHeight: Int,
        screenHeight: Int,
        screenWidth: Int
    ): Size {
        var currentVideoWidth = screenWidth
        var currentVideoHeight = screenHeight
        if (videoWidth / screenWidth.toDouble()
            > videoHeight / screenHeight.toDouble()
        ) {
            // A non-positive video side leaves a square whose side is the screen width in this
            // branch, or the screen height in the other branch.
            if (videoWidth > 0 && videoHeight > 0) {
                currentVideoHeight = screenWidth * videoHeight / videoWidth
            } else {
                currentVideoHeight = screenWidth
            }
        } else {
            if (videoWidth > 0 && videoHeight > 0) {
                currentVideoWidth = screenHeight * videoWidth / videoHeight
            } else {
                currentVideoWidth = screenHeight
            }
        }
        return Size(currentVideoWidth, currentVideoHeight)
    }


    /**
     * 获取标清视频size
     */
    fun normalScreenResizeVideo(
        videoWidth: Int,
        videoHeight: Int,
        screenHeight: Int,
        screenWidth: Int
    ): Size {
        var currentVideoWidth = screenWidth
        var currentVideoHeight = screenHeight
        val scaleXYAfter = videoWidth / videoHeight.toDouble()
        val screenScaleXY = screenWidth / screenHeight.toDouble()
        val minVideoScaleXY = 0.5625
        // Fills the screen height, with a width that may exceed the screen, only when the video
        // ratio lies between 0.47 and 0.5625 and the screen ratio is at most 0.5625; otherwise it
        // fills the width. A 1080x1920 video on a 1080x2340 screen passes and becomes
        // 2340*1080/1920 = 1316 wide. On such a screen the negated tests let a NaN ratio from a
        // 0x0 video through, which gives a screenHeight square. A zero height with a positive
        // width gives an infinite ratio and a screenWidth square.
        if (!(scaleXYAfter > minVideoScaleXY) && !(screenScaleXY > minVideoScaleXY) && !(scaleXYAfter < 0.47f)) {
            if (videoWidth > 0 && videoHeight > 0) {
                currentVideoWidth = screenHeight * videoWidth / videoHeight
            } else {
                currentVideoWidth = screenHeight
            }
        } else {
            if (videoWidth > 0 && videoHeight > 0) {
                currentVideoHeight = screenWidth * videoHeight / videoWidth
            } else {
                currentVideoHeight = screenWidth
            }
        }
        return Size(currentVideoWidth, currentVideoHeight)
    }

    fun fullScreenResizeVideo(
        videoWidth: Int,
        videoHeight: Int,
        screenHeight: Int,
        screenWidth: Int,
    ): Size {
        var currentVideoWidth = screenWidth
        var currentVideoHeight = screenHeight
        val scaleXYAfter = videoWidth / videoHeight.toDouble()
        val screenScaleXY = screenWidth / screenHeight.toDouble()
        // Same rule as normalScreenResizeVideo, but with 0.625 as the upper bound for both ratios,
        // so a 1080x1728 video (ratio 0.625) still fills the height.
        if (!(scaleXYAfter > 0.625) && !(screenScaleXY > 0.625) && !(scaleXYAfter < 0.47f)) {
            if (videoWidth > 0 && videoHeight > 0) {
                currentVideoWidth = screenHeight * videoWidth / videoHeight
            } else {
                currentVideoWidth = screenHeight
            }
        } else {
            if (videoWidth > 0 && videoHeight > 0) {
                currentVideoHeight = screenWidth * videoHeight / videoWidth
            } else {
                currentVideoHeight = screenWidth
            }
        }
        return Size(currentVideoWidth, currentVideoHeight)
    }

    /**
     * Starts from fullScreenResizeVideo's choice between filling the screen height and filling its
     * width, then tunes it with the rate pair for that branch: topCropRate and bottomCropRate when
     * filling the height, topFillRate and bottomFillRate when filling the width. A null in any of
     * the four falls back to the plain fill. A computed scale, newBase, replaces the plain match
     * only when the plain scale is more than 0.05 above it; otherwise the plain match is kept.
     */
    fun fullScreenResizeVideoV3(
        videoWidth: Int,
        videoHeight: Int,
        screenHeight: Int,
        screenWidth: Int,
        topCropRate: Double?,
        topFillRate: Double?,
        bottomCropRate: Double?,
        bottomFillRate: Double?,
    ): Size {
        var currentVideoWidth = screenWidth
        var currentVideoHeight = screenHeight
        val scaleXYAfter = videoWidth / videoHeight.toDouble()
        val screenScaleXY = screenWidth / screenHeight.toDouble()
        if (!(scaleXYAfter > 0.625) && !(screenScaleXY > 0.625) && !(scaleXYAfter < 0.47f)) {
            if (videoWidth > 0 && videoHeight > 0) {
                // 视频比屏幕更高，则优先高匹配
                val widthNewMatchRate = screenWidth / videoWidth.toDouble()
                val heightNewMatchRate = screenHeight / videoHeight.toDouble()

                // 任何条件不满足都会降级
                if (topCropRate == null || bottomCropRate == null || topFillRate == null || bottomFillRate == null) {
                    // 降级处理
                    currentVideoWidth = (videoWidth * heightNewMatchRate).toInt()
                } else {
                    var topRate = topCropRate
                    var bottomRate = bottomCropRate

                    // A top rate of exactly 0 or a bottom rate of exactly 1 fills the width when
                    // the video is wider than the screen, or when the height match exceeds the
                    // width match by more than 0.05; otherwise it fills the height.
                    if (topRate == 0.0 || bottomRate == 1.0) {
                        // 特化
                        // 则优先宽匹配，高匹配仅做兜底
                        if (videoWidth > screenWidth || heightNewMatchRate >= widthNewMatchRate && heightNewMatchRate - widthNewMatchRate > 0.05) {
                            currentVideoHeight = (videoHeight * widthNewMatchRate).toInt()
                        } else {
                            currentVideoWidth = (videoWidth * heightNewMatchRate).toInt()
                        }
                    } else if (topRate > 0 && bottomRate < 1) {
                        // 裁剪率不能大于缩放系数
                        if (1 - bottomRate < topRate) {
                            // The clamp runs before newBase is derived, so a top rate of 0.3 with
                            // a bottom rate of 0.8 becomes about 0.2.
                            topRate = 1 - bottomRate
                        }

                        // cropRate is the share of the video width that lies past the screen. If
                        // it exceeds twice topRate, newBase is 1 minus the excess and scales the
                        // raw video size; otherwise the leftover 2*topRate-cropRate is added to 1
                        // and multiplied by the width match.
                        if (videoWidth > screenWidth) {
                            // 裁剪视频
                            val cropRate = (videoWidth - screenWidth) / videoWidth.toDouble()
                            if (cropRate > topRate * 2) {
                                val newBase = 1 - (cropRate - 2 * topRate)
                                // 高匹配有更低的裁剪
                                if (heightNewMatchRate < newBase || heightNewMatchRate - newBase <= 0.05) {
                                    // 仍然优先高匹配
                                    currentVideoWidth = (videoWidth * heightNewMatchRate).toInt()
                                } else {
                                    currentVideoHeight = (videoHeight * newBase).toInt()
                                    currentVideoWidth = (videoWidth * newBase).toInt()
                                }
                            } else {
                                val newBase = (topRate * 2 - cropRate + 1) * widthNewMatchRate
                                if (heightNewMatchRate < newBase || heightNewMatchRate - newBase <= 0.05) {
                                    currentVideoWidth = (videoWidth * heightNewMatchRate).toInt()
                                } else {
                                    currentVideoWidth = (videoWidth * newBase).toInt()
                                    currentVideoHeight = (videoHeight * newBase).toInt()
                                }
                            }
                        } else { // 宽匹配
                            // For example, a 1080x1920 video on a 1080x2400 screen with a top rate
                            // of 0.05 and a bottom rate of 0.8 has a width match of 1.0, a height
                            // match of 1.25 and a newBase of 1.1; 1.25 is more than 0.05 above
                            // newBase, so the video becomes 1188x2112.
                            val newBase = (topRate * 2 + 1) * widthNewMatchRate
                            if (heightNewMatchRate < newBase || heightNewMatchRate - newBase <= 0.05) {
                                currentVideoWidth = (videoWidth * heightNewMatchRate).toInt()
                            } else {
                                currentVideoHeight = (videoHeight * newBase).toInt()
                                currentVideoWidth = (videoWidth * newBase).toInt()
                            }
                        }
                    } else {
                        // topRate <= 0 || bottomRate >= 1 不做裁剪
                        currentVideoWidth = (videoWidth * heightNewMatchRate).toInt()
                    }
                }
            } else { // 视频尺寸无效
                // Invalid video sides in this branch give a square with the screen height as its
                // side.
                currentVideoWidth = screenHeight
                currentVideoHeight = currentVideoWidth
            }
        } else {
            // Mirrors the branch above with width and height swapped and the fill rates in place
            // of the crop rates; invalid video sides give a square with the screen width as its
            // side.
            if (videoWidth > 0 && videoHeight > 0) {
                val widthNewMatchRate = screenWidth / videoWidth.toDouble()
                val heightNewMatchRate = screenHeight / videoHeight.toDouble()

                // 任何条件不满足都会降级
                if (topCropRate == null || bottomCropRate == null || topFillRate == null || bottomFillRate == null) {
                    // 降级处理
                    currentVideoHeight = (videoHeight * widthNewMatchRate).toInt()
                } else {
                    var topRate = topFillRate
                    var bottomRate = bottomFillRate

                    if (topRate == 0.0 || bottomRate == 1.0) {
                        // 特化
                        // 则优先高匹配，宽匹配只做兜底
                        if (videoHeight > screenHeight || widthNewMatchRate >= heightNewMatchRate && widthNewMatchRate - heightNewMatchRate > 0.05) {
                            currentVideoWidth = (videoWidth * heightNewMatchRate).toInt()
                        } else {
                            currentVideoHeight = (videoHeight * widthNewMatchRate).toInt()
                        }
                    } else if (topRate > 0 && bottomRate < 1) {
                        // 放大率不能大于缩放系数
                        if (1 - bottomRate < topRate) {
                            topRate = 1 - bottomRate
                        }

                        if (videoHeight > screenHeight) {
                            // 已经做了缩放匹配，就不能在做基于匹配系数上的放大点，否则会裁剪
                            // 裁剪视频
                            val cropRate = (videoHeight - screenHeight) / videoHeight.toDouble()
                            if (cropRate > topRate * 2) {
                                val newBase = 1 - (cropRate - 2 * topRate)
                                // 宽匹配有更低的裁剪
                                if (widthNewMatchRate < newBase || widthNewMatchRate - newBase <= 0.05) {
                                    // 仍然优先宽匹配
                                    currentVideoHeight = (videoHeight * widthNewMatchRate).toInt()
                                } else {
                                    currentVideoWidth = (videoWidth * newBase).toInt()
                                    currentVideoHeight = (videoHeight * newBase).toInt()
                                }
                            } else {
                                val newBase = (topRate * 2 - cropRate + 1) * heightNewMatchRate
                                if (widthNewMatchRate < newBase || widthNewMatchRate - newBase <= 0.05) {
                                    currentVideoHeight = (videoHeight * widthNewMatchRate).toInt()
                                } else {
                                    currentVideoWidth = (videoWidth * newBase).toInt()
                                    currentVideoHeight = (videoHeight * newBase).toInt()
                                }
                            }
                        } else {
                            // 高可以匹配屏幕，但是放大还不够
                            val newBase = (topRate * 2 + 1) * heightNewMatchRate
                            if (widthNewMatchRate < newBase || widthNewMatchRate - newBase <= 0.05) {
                                currentVideoHeight = (videoHeight * widthNewMatchRate).toInt()
                            } else {
                                currentVideoHeight = (videoHeight * newBase).toInt()
                                currentVideoWidth = (videoWidth * newBase).toInt()
                            }
                        }
                    } else {
                        // topRate <= 0 || bottomRate >= 1 不做裁剪
                        currentVideoHeight = (videoHeight * widthNewMatchRate).toInt()
                    }
                }
            } else {
                currentVideoHeight = screenWidth
            }
        }

        return Size(currentVideoWidth, currentVideoHeight)
    }


}
