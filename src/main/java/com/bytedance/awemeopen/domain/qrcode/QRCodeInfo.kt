/*
 * Gson model of the QR code image: a Uri string and a UrlList whose first entry QRCodeDomain hands
 * to its caller.
 */
package com.bytedance.awemeopen.domain.qrcode

import com.google.gson.annotations.SerializedName
import com.bytedance.awemeopen.bizmodels.base.ApiResult

data class QRCodeInfo(
    @SerializedName("Uri")
    val uri: String = "",
    @SerializedName("UrlList")
    val urlList: List<String>? = null
): ApiResult()
