package com.bytedance.awemeopen.domain.qrcode

import b5.c_2
import com.bytedance.awemeopen.bizmodels.base.ApiResult

/**
 * Only the first entry of urlList is passed to callers of loadQRCode.
 */
data class QRCodeInfo(
    @c_2("Uri")
    val uri: String = "",
    @c_2("UrlList")
    val urlList: List<String>? = null
): ApiResult()
