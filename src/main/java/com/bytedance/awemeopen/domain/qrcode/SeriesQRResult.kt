package com.bytedance.awemeopen.domain.qrcode

import b5.c_2

/**
 * Parsed from the result string; only picDetail is read by the repository.
 */
data class SeriesQRResult(
    @c_2("CType")
    val ctype: Int = 3,
    @c_2("PicDetail")
    val picDetail: PicDetail? = null,
    @c_2("RandomCType")
    val randomCType: Int = 1
)
