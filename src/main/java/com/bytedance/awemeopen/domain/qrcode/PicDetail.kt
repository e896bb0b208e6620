/*
 * Gson model of the PicDetail object inside the decoded result, holding the QR code info and a
 * background picture value.
 */
package com.bytedance.awemeopen.domain.qrcode

import com.google.gson.annotations.SerializedName

data class PicDetail(
    @SerializedName("QrcodeInfo") val qrCodeInfo: QRCodeInfo? = null,
    @SerializedName("BackGroundPic") val backgroundPic: String = ""
)
