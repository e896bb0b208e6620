/*
 * Gson model of the decoded result string; QRCodeRepository reads only picDetail, while CType and
 * RandomCType are kept as parsed.
 */
package com.bytedance.awemeopen.domain.qrcode

import com.google.gson.annotations.SerializedName

data class SeriesQRResult(
    @SerializedName("CType")
    val ctype: Int = 3,
    @SerializedName("PicDetail")
    val picDetail: PicDetail? = null,
    @SerializedName("RandomCType")
    val randomCType: Int = 1
)
