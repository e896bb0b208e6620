/*
 * Builds one intermediate frame between two SeekBarAnimateState snapshots for a given progress.
 * Numeric fields are interpolated linearly, and colours go through ArgbEvaluator with special
 * handling for the dragging state. The result is tagged STATE_NONE and takes the end state's
 * duration and the default interpolator. Callers pass the progress already shaped; nothing here
 * applies an interpolator.
 */
package com.bytedance.awemeopen.biz.carplay.base.view.seekbar

import android.animation.ArgbEvaluator
import android.content.Context

import com.bytedance.awemeopen.biz.carplay.R

object SeekbarAnimationHelper {

    fun calculateState(
        context: Context,
        start: SeekBarAnimateState,
        end: SeekBarAnimateState,
        animateProgress: Float,
    ): SeekBarAnimateState {
        val value = animateProgress

        val argbEvaluator = ArgbEvaluator()
        // Fallback colours come from resources: color_fill_5 for the background and color_fill_8
        // for progress and thumb; evaluate returns them instead of blending in the dragging cases.
        val color = getColor(context, R.color.color_fill_5)
        val backgroundColor = evaluate(
            argbEvaluator,
            end,
            start,
            start.backgroundColor,
            end.backgroundColor,
            color,
            value
        )
        val progressColor = evaluate(
            argbEvaluator, end, start,
            start.progressColor,
            end.progressColor, getColor(context, R.color.color_fill_8), value
        )
        val thumbColor = evaluate(
            argbEvaluator, end, start,
            start.thumbColor,
            end.thumbColor, getColor(context, R.color.color_fill_8), value
        )
        // A stroke is drawn through the whole transition if either side has one, and it settles on
        // the end value only at progress 1 or above.
        val needStroke = if (value >= 1) end.needStroke else start.needStroke || end.needStroke

        // Integer fields are truncated, not rounded: barHeight from 6 to 10 gives 6 + 2 = 8 at 0.5
        // and 6 + (1.2).toInt() = 7 at 0.3, while alpha and translationY stay fractional.
        return SeekBarAnimateState(
            context,
            SeekBarAnimateState.STATE_NONE,
            value,
            (start.globalAlpha + (end.globalAlpha - start.globalAlpha) * value),
            (end.duration),
            (start.marginHorizontal + ((end.marginHorizontal - start.marginHorizontal) * value).toInt()),
            (start.barHeight + ((end.barHeight - start.barHeight) * value).toInt()),
            (start.maxBarHeight + ((end.maxBarHeight - start.maxBarHeight) * value).toInt()),
            backgroundColor,
            progressColor,
            thumbColor,
            (start.thumbWidth + ((end.thumbWidth - start.thumbWidth) * value).toInt()),
            (start.thumbHeight + ((end.thumbHeight - start.thumbHeight) * value).toInt()),
            start.translationY + (end.translationY - start.translationY) * value,
            needStroke
        )
    }

    private fun evaluate(
        argbEvaluator: ArgbEvaluator,
        targetState: SeekBarAnimateState,
        startState: SeekBarAnimateState,
        startValue: Int,
        endValue: Int,
        defalutColor: Int,
        value: Float,
    ): Int {
        // When moving into dragging, the fallback colour is returned at every progress, so the bar
        // switches to it at once instead of fading.
        if (targetState.name == SeekBarAnimateState.STATE_DRAGGING) {
            return defalutColor
        } else if (startState.name == SeekBarAnimateState.STATE_DRAGGING || startValue == defalutColor) {
            // When leaving dragging, or when starting from the fallback colour itself, the
            // fallback is held until progress passes 0.7; the blend then resumes at that point of
            // the start-to-end range, e.g. at 0.8 the colour is 80% of the way to endValue.
            return if (value > 0.7) {
                argbEvaluator.evaluate(value, startValue, endValue) as? Int ?: 0
            } else {
                defalutColor
            }
        } else {
            // Ordinary case: a straight ARGB blend, where a result that is not an Int becomes 0.
            return argbEvaluator.evaluate(value, startValue, endValue) as? Int ?: 0
        }
    }

    private fun getColor(context: Context, resId: Int): Int {
        // Resources.getColor(int) resolves the colour without a theme.
        return context.resources.getColor(resId)
    }
}
