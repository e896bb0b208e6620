// Stand-in for the closed captcha (BdTuring) SDK: helpers for building the verification page URL.
@file:JvmName("UtilsKt")

package com.bytedance.bdturing.utils

/** Appends "&key=value" (no "&" when the builder is empty), the value URL-encoded. */
fun StringBuilder.appendParams(key: String, value: Any?): StringBuilder {
    if (isNotEmpty()) append('&')
    append(key).append('=').append(java.net.URLEncoder.encode(value?.toString() ?: "", "UTF-8"))
    return this
}

fun getDensity(context: android.content.Context): Float = context.resources.displayMetrics.density

fun getCurrentOrientation(context: android.content.Context): Int = context.resources.configuration.orientation
