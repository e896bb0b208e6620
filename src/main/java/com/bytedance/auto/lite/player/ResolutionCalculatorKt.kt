/*
 * Holds the app's resolution ladder, ordered from lowest to highest, and an array filter that
 * keeps only ladder entries while preserving their input order.
 */
@file:JvmName("ResolutionCalculatorKt")

package com.bytedance.auto.lite.player

import com.ss.ttvideoengine.Resolution

val APP_SUPPORT_RESOLUTION = arrayOf(
    Resolution.L_Standard,
    Resolution.Standard,
    Resolution.High,
    Resolution.H_High,
    Resolution.SuperHigh,
    Resolution.ExtremelyHigh,
)

fun Array<Resolution>.filter(): Array<Resolution> {
    return this.filter { it in APP_SUPPORT_RESOLUTION }.toTypedArray()
}
