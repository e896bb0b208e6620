/*
 * Holds one visual snapshot of the seek bar as an immutable data class: its sizes, colours, alpha,
 * vertical offset, stroke flag and the interpolator used to reach it. Named states use the string
 * constants in the companion object. Frames built mid-transition carry the none name together with
 * their animateProgress. Pixel defaults are multiples of one dimension resource through pxInt.
 * progressColor() derives the colour actually drawn over backgroundColor.
 */
package com.bytedance.awemeopen.biz.carplay.base.view.seekbar

import android.content.Context
import android.graphics.Color
import android.view.animation.Interpolator

import com.bytedance.auto.lite.lancet.LogLancet
import com.bytedance.auto.lite.serviceapi.config.log.Level
import com.bytedance.awemeopen.biz.carplay.R
import com.bytedance.awemeopen.biz.carplay.base.view.seekbar.util.SpringInterpolator
import com.bytedance.awemeopen.biz.carplay.base.view.seekbar.util.UnCompositeColorUtils

import androidx.core.graphics.ColorUtils

data class SeekBarAnimateState(
    val context: Context,
    val name: String, // none (隐藏)  default  active  dragging，以上的name 对应具体的颜色及样式,其中none是暂时用于过渡的状态，非具体状态。
    val animateProgress: Float = 1f,//动画进度，state none 时，该值是 从 0～1
    val globalAlpha: Float = 1f,// 0-1
    val duration: Long = 400,//动画时长 ms
    val marginHorizontal: Int = 0,
    val barHeight: Int = pxInt(
        10,
        context
    ), // 进度条高度  px
    val maxBarHeight: Int = pxInt(
        6,
        context
    ), // 未激活态进度条高度  px
    val backgroundColor: Int = Color.WHITE,// 进度条背景颜色
    val progressColor: Int = Color.WHITE,// 进度条颜色
    val thumbColor: Int = Color.WHITE,// 拖拽点颜色
    val thumbWidth: Int = pxInt(4, context),// 拖拽点宽度 px
    val thumbHeight: Int = pxInt(4, context),// 拖拽点高度 px
    val translationY: Float = 0.0f,
    val needStroke: Boolean = false,
    val interpolator: Interpolator = defaultInterpolator,
) {
    /**
     * Passes progressColor and backgroundColor to unCompositeColors and returns that result; the
     * debug log prints compositeColors(result over background) next to progressColor so the two
     * can be compared by eye.
     */
    fun progressColor(): Int {
        val realProgressColor =
            UnCompositeColorUtils.INSTANCE.unCompositeColors(progressColor, backgroundColor)
        logD(
            "SeekBarAnimateState",
            "${backgroundColor.toColor()} + ${realProgressColor.toColor()}=${
                ColorUtils.compositeColors(realProgressColor, backgroundColor).toColor()
            }${progressColor.toColor()}"
        )
        return realProgressColor
    }

    private fun logD(tag: String, msg: String) = LogLancet.printLog(Level.D, tag, msg)


    companion object {
        //pause 和drag 状态的  Seekbar callback 的状态
        const val STATE_DEFAULT = "default"
        const val STATE_ACTIVE = "active"
        const val STATE_DRAGGING = "dragging"
        const val STATE_NONE = "none"
        // One lazily created spring interpolator, shared as the default by every state that does
        // not pass its own.
        val defaultInterpolator: SpringInterpolator by lazy { SpringInterpolator(4f) }



        // 背景的颜色动画生效的 progress
        const val BG_COLOR_ANIM_START = 0.7

        // Scales the pixel size of dimen_standard_1 by value, e.g. a 2px unit gives pxInt(10) =
        // 20; getDimensionPixelSize rounds the unit first, so any rounding is multiplied too.
        fun pxInt(value: Int, context: Context): Int {
            return context.resources.getDimensionPixelSize(R.dimen.dimen_standard_1) * value
        }

        // 转成 #AARRGGBB 形式的字符串
        private fun Int.toColor(): String {
            val chars = "0123456789ABCDEF".toCharArray()
            val buffer = StringBuffer()
            // Each pass takes the nibble at bit offset i*4 and prepends its hex digit, so the
            // lowest nibble ends up last: 0xFF00FF00 gives #FF00FF00, always eight digits with
            // alpha first.
            for (i in 0 until 8) {
                buffer.insert(0, chars[this ushr i * 4 and 0xf])
            }
            return "#$buffer"
        }
    }
}
