package com.bytedance.awemeopen.domain.qrcode

import b5.c_2

/**
 * Reached in the repository as picDetail?.qrCodeInfo; its URL list feeds the callback.
 */
data class PicDetail(
    @c_2("QrcodeInfo") val qrCodeInfo: QRCodeInfo? = null,
    @c_2("BackGroundPic") val backgroundPic: String = ""
)
