/*
 * Turns counts into short display strings. Thousand-based K/M/B units are used when the app's i18n
 * flag is on and the first locale is English, and ten-thousand-based units otherwise.
 */
package com.bytedance.auto.lite30.llm.video.util

import com.bytedance.auto.lite.infra.core.context.CubeContext
import com.bytedance.awemeopen.biz.carplay.R

import android.os.Build

import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Locale

import kotlin.math.pow

object DigitFormatter {

    /**
     * Divides by 10^step until the value fits or the largest unit is reached, then rounds to one
     * decimal, half-up; e.g. step 3 turns 1500 into "1.5K". Counts below 10^step come back
     * unchanged.
     */
    private fun format(count: Long, step: Int, units: Array<String>): String {
        if (step < 2) {
            return count.toString()
        }
        if (count < 0) {
            return "0"
        }
        val unit = 10.toDouble().pow(step.toDouble())
        var c = count.toDouble()
        var i = 0
        var aboveUnit = 1.toDouble()

        while (c < unit) {
            return count.toString()
        }

        while (c > unit && i < units.size - 1) {
            c /= unit
            aboveUnit *= unit
            i++
        }
        val value = BigDecimal(count).divide(BigDecimal(aboveUnit), 1, RoundingMode.HALF_UP).toDouble()

        // Rounding can reach a full unit: with step 4, 99999999 gives 9999.9999, which rounds to
        // 10000.0, so the next unit is used as "1.0" plus that unit.
        return if (value == unit) {
            if (i + 1 < units.size) {
                // 9999W
                "1.0" + units[i + 1]
            } else {
                value.toString() + units[i]
            }
        } else {
            value.toString() + units[i]
        }
    }

    @JvmStatic
    fun getDisplayCount(count: Long): String {
        return if (isEnglish()) getI18nDisplayCount(count) else getNormalDisplayCount(count)
    }

    private fun getI18nDisplayCount(count: Long): String {
        return format(count, 3, arrayOf("", "K", "M", "B"))
    }


    private fun getNormalDisplayCount(count: Long): String {
        return format(count, 4, arrayOf("", "万", "亿"))
    }

    @JvmStatic
    fun isEnglish(): Boolean {
        if (!isI18nSupported()) {
            return false
        }
        val res = CubeContext.getApplication().resources
        // On API N and later the first configured locale wins, falling back to the legacy locale
        // if the list is empty.
        val language = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val locales = res.configuration.locales
            if (!locales.isEmpty()) locales[0] else res.configuration.locale
        } else {
            res.configuration.locale
        }
        return language.language?.lowercase(Locale.getDefault()) == "en"
    }

    private fun isI18nSupported(): Boolean {
        return CubeContext.getApplication().resources.getBoolean(R.bool.aoc_i18n_supported)
    }
}
