package com.bytedance.awemeopen.domain.qrcode

import b5.c_2

/**
 * result holds JSON text that the repository parses again into SeriesQRResult.
 */
data class SeriesQRResp(
    @c_2("result")
    val result: String = ""
)
