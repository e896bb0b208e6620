/*
 * Its result is a JSON string that QRCodeRepository parses again into SeriesQRResult.
 */
package com.bytedance.awemeopen.domain.qrcode

import com.google.gson.annotations.SerializedName

data class SeriesQRResp(
    @SerializedName("result")
    val result: String = ""
)
