/*
 * Formats a byte count in the largest binary unit it reaches, from B up to PB, through
 * getSizeString.
 */
package com.bytedance.auto.lite.base.util

import java.math.RoundingMode
import java.text.DecimalFormat

const val SCALE = 1024L

const val KB: Long = 1024
const val MB = KB * SCALE
const val GB = MB * SCALE
const val TB = GB * SCALE
const val PB = TB * SCALE

private val FORMAT_2: DecimalFormat = DecimalFormat("0.##").apply { roundingMode = RoundingMode.HALF_UP }

/**
 * 保留一位小数
 */
private val FORMAT_1: DecimalFormat = DecimalFormat("0.#").apply { roundingMode = RoundingMode.HALF_UP }

/**
 * 格式化 size
 * @param remainDecimalPlaces 保留小数点位数 (0-2)
 */
fun Long.formatAsSize(remainDecimalPlaces: Int = 2): String = when {
    // Thresholds are checked largest first. With two places, 1536 gives "1.5 KB" because 0.##
    // drops trailing zeros, while 1023 gives "1023 B".
    this >= PB -> getSizeString(this, PB, remainDecimalPlaces) + " PB"
    this >= TB -> getSizeString(this, TB, remainDecimalPlaces) + " TB"
    this >= GB -> getSizeString(this, GB, remainDecimalPlaces) + " GB"
    this >= MB -> getSizeString(this, MB, remainDecimalPlaces) + " MB"
    this >= KB -> getSizeString(this, KB, remainDecimalPlaces) + " KB"
    else -> "$this B"
}

private fun getSizeString(size: Long, sizeUnit: Long, remainDecimalPlaces: Int) =
    when {
        remainDecimalPlaces >= 2 -> FORMAT_2.format(size * 1.0 / sizeUnit)
        // Zero or fewer places uses integer division, which truncates, so 1536 becomes "1 KB".
        remainDecimalPlaces <= 0 -> (size / sizeUnit).toString()
        else -> FORMAT_1.format(size * 1.0 / sizeUnit)
    }
