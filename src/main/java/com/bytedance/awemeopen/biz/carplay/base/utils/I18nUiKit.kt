/*
 * Picks the UI language from the app's first configured locale, gated by the aoc_i18n_supported
 * boolean resource, and formats counts with units to match. English counts step by 10^3 through K,
 * M and B; otherwise they step by 10^4 through the two unit strings from resources. format does
 * the arithmetic and rounds to one decimal half-up.
 */
package com.bytedance.awemeopen.biz.carplay.base.utils

import android.os.Build

import com.bytedance.awemeopen.biz.carplay.R
import com.bytedance.awemeopen.infra.base.context.AoContext

import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Locale

import kotlin.math.pow

object I18nUiKit {

    // Divides the count by 10^digits per unit step and appends the matching unit text
    private fun format(count: Long, digits: Int, text: Array<String?>): String {
        // With fewer than two digits no unit step is done; negative counts show as 0, and counts
        // below 10^digits show unchanged, so 999 stays "999" in English.
        if (digits < 2) {
            return count.toString()
        }
        if (count < 0) {
            return "0"
        }
        var index: Int
        val b = 10.0.pow(digits.toDouble())
        var value = count.toDouble()
        if (value < b) {
            return count.toString()
        } else {
            var divisor = 1.0
            index = 0
            // The loop stops at the last unit, so larger values keep the top unit. With digits 3,
            // 2,500,000 takes two steps, giving divisor = 10^6 and index 2, which shows as "2.5M".
            while (value > b && index < text.size - 1) {
                index++
                value /= b
                divisor *= b
            }
            // Rounding uses the exact count and divisor rather than the looped double, to one
            // decimal half-up; 1500 in English gives 1.5 and "1.5K".
            var rounded = BigDecimal(count).divide(
                BigDecimal(divisor),
                1,
                RoundingMode.HALF_UP
            ).toDouble()
            // Rounding can reach a full step, e.g. 999,950 gives 1000.0 at K, so it is shown as
            // "1.0M"; at the top unit no larger one exists and "1000.0B" is returned.
            if (rounded == b) {
                if (index + 1 < text.size) {
                    return "1.0" + text[index + 1]
                } else {
                    return rounded.toString() + text[index]
                }
            } else {
                return rounded.toString() + text[index]
            }
        }
    }

    @JvmStatic
    fun getDisplayCount(count: Long): String {
        if (isEnglish()) {
            return getI18nDisplayCount(count)
        }
        return getNormalDisplayCount(count)
    }

    private fun getI18nDisplayCount(count: Long): String {
        return format(count, 3, arrayOf("", "K", "M", "B"))
    }

    @JvmStatic
    fun getLanguageForApi(): String {
        // Without i18n support the API language is always "zh".
        if (!isI18nSupported()) {
            return "zh"
        }
        val config = AoContext.getApplication().resources.configuration
        val locale: Locale
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            locale = config.locale
        } else {
            val list = config.locales
            // An empty locale list falls back to the deprecated single locale.
            locale = if (list.isEmpty) config.locale else list[0]
        }

        val language = locale.language?.lowercase()
        if ("en" == language) {
            return "en"
        }
        // Chinese with any non-empty country other than CN maps to "zh-TW"; Chinese without a
        // country and all other languages map to "zh".
        if ("zh" == language) {
            val country = locale.country?.uppercase()
            if (country != null && country.isNotEmpty()) {
                if ("CN" == country) {
                    return "zh-CN"
                }
                return "zh-TW"
            }
        }
        return "zh"
    }

    private fun getNormalDisplayCount(count: Long): String {
        val unit1 = AoContext.getApplication().resources.getString(R.string.aoc_unit_wan)
        val unit2 = AoContext.getApplication().resources.getString(R.string.aoc_unit_yi)
        return format(count, 4, arrayOf("", unit1, unit2))
    }

    @JvmStatic
    fun isEnglish(): Boolean {
        if (!isI18nSupported()) {
            return false
        }

        val config = AoContext.getApplication().resources.configuration
        val locale: Locale = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            config.locale
        } else {
            val list = config.locales
            if (list.isEmpty) config.locale else list[0]
        }

        val language = locale.language?.lowercase()
        return "en" == language
    }

    private fun isI18nSupported(): Boolean {
        return AoContext.getApplication().getResources().getBoolean(R.bool.aoc_i18n_supported)
    }
}
