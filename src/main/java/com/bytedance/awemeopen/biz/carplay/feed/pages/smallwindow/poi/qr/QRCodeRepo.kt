/*
 * Requests a QR code for a POI from the open-platform endpoint with a form-encoded POST and parses
 * the JSON body into QRCodeResult. It wraps either that result or the caught exception in a
 * RepoResult. The network call runs on the calling thread, so callers run it off the UI thread, as
 * QRCodeWidget does through AoPool.executeIO.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.smallwindow.poi.qr

import android.content.Context
import com.bytedance.awemeopen.domain.base.repo.GsonHolder
import com.bytedance.awemeopen.domain.base.repo.OPEN_AWEME_BASE_URL
import com.bytedance.awemeopen.domain.base.repo.RepoResult
import com.bytedance.awemeopen.infra.base.log.AoLogger
import com.bytedance.awemeopen.infra.base.net.AoFromSource
import com.bytedance.awemeopen.infra.base.net.AoNet

object QRCodeRepo {
    val BASE_URL = OPEN_AWEME_BASE_URL
    val CREATE_QRCODE_URL = "$BASE_URL/aweme/open/export_sdk/gen/qrcode"
    /**
     * Any Exception from posting, reading or parsing is caught, which leaves the result null and
     * records the exception instead of throwing.
     */
    fun fetchQRCode(context: Context, poiId: String): RepoResult<QRCodeResult> {
        AoLogger.i("awemecarsdk_3.20.0.0-rc.17feed", "fetch QRCode, poi id = $poiId")
        var qrCodeResult: QRCodeResult? = null
        var error: Exception? = null
        try {
            // Request parameters; only object_id varies, and it carries the POI id.
            val query = mutableMapOf(
                "schema_type" to "7",
                "utm_medium" to "android",
                "object_id" to poiId,
                "shrink" to "360x360"
            )
            AoNet.postUrlEncode(
                CREATE_QRCODE_URL,
                AoFromSource.default_,
                mutableMapOf<String, String>(),
                query
            ).stringBody().let {
                val result = GsonHolder.gson.fromJson(it, QRCodeResult::class.java)
                qrCodeResult = result
                AoLogger.i("awemecarsdk_3.20.0.0-rc.17feed", "get qrcode ,logId=${result.logId}")
            }

        } catch (e: Exception) {
            error = e
            AoLogger.w("awemecarsdk_3.20.0.0-rc.17feed", "get qrcode fail, $error")
        }
        return RepoResult(qrCodeResult, error)
    }
}
