/*
 * Fetches QR code data by parsing JSON twice. The HTTP response becomes a SeriesQRCodeResult whose
 * data.result is itself a JSON string, and that string is parsed again into SeriesQRResult to
 * reach picDetail.qrCodeInfo. The request and parsing run on the caller's thread, which is why
 * QRCodeDomain calls this from an IO pool.
 */
package com.bytedance.awemeopen.domain.qrcode

import com.bytedance.awemeopen.domain.base.repo.BaseParamOpt
import com.bytedance.awemeopen.domain.base.repo.GsonHolder
import com.bytedance.awemeopen.domain.base.repo.OPEN_AWEME_BASE_URL
import com.bytedance.awemeopen.domain.base.repo.RepoResult
import com.bytedance.awemeopen.infra.base.log.AoLogger
import com.bytedance.awemeopen.infra.base.net.AoNet

object QRCodeRepository {
    val TAG = "QRCodeRepository"
    val BASE_URL = OPEN_AWEME_BASE_URL
    val CREATE_QRCODE_URL = "$BASE_URL/aweme/open/export_sdk/share/carrier"

    fun fetchQRCode(
        share_scene: String? = null,
        carrier_dep_info: String? = null,
        ctype: Int = 3
    ): RepoResult<QRCodeInfo> {
        var error: Exception? = null
        var qrcodeInfo: QRCodeInfo? = null
        try {
            // All three arguments, nulls included, are handed to BaseParamOpt.parse to build the
            // request URL.
            val url = BaseParamOpt.parse(
                CREATE_QRCODE_URL, mapOf(
                    "share_scene" to share_scene,
                    "carrier_dep_info" to carrier_dep_info,
                    "ctype" to ctype
                )
            )
            val response = AoNet.getWithResponseStr(url)
            val qrCodeResult = GsonHolder.gson
                .fromJson(response, SeriesQRCodeResult::class.java)
            // An exception anywhere before this assignment completes leaves qrcodeInfo null and is
            // caught below as the error.
            qrcodeInfo = GsonHolder.gson
                .fromJson(qrCodeResult.data?.result, SeriesQRResult::class.java)
                .picDetail?.qrCodeInfo
            AoLogger.i(TAG, "get qrcode ,logid=${qrCodeResult.logId}")
        } catch (e: Exception) {
            error = e
            AoLogger.w(TAG, "get qrcode fail, $e")
        }
        // On success error is null, but qrcodeInfo can still be null when PicDetail or QrcodeInfo
        // is absent from the result.
        return RepoResult(qrcodeInfo, error)
    }
}
