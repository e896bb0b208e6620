/*
 * Integer codec ids, with helpers to check that an id is in range, choose one from a flag, and
 * name it.
 */
package com.ss.android.ugc.playerkit

const val H264 = 0
const val BYTEVC1 = 1
const val BYTEVC2 = 2

fun isValid(type : Int) : Boolean {
    return type in 0..2
}

fun isByteVc1(type : Int) : Boolean {
    return BYTEVC1 == type
}

fun getCodecType(byteVc1 : Boolean) : Int {
    return if (byteVc1) BYTEVC1 else H264
}

fun getCodecTypeName(type : Int) : String {
    // Ids that are not listed here fall back to h264; for example, 7 gives "h264".
    return when(type) {
        BYTEVC1 -> "bytevc1"
        BYTEVC2 -> "bytevc2"
        else -> "h264"
    }
}
