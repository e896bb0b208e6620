/*
 * Requests a QR code from the content API under a fixed platform id and returns a Single that
 * yields only the response's data payload. The request runs only when the caller subscribes.
 */
package com.bytedance.auto.lite20.uishell.repo

import com.bytedance.auto.lite.network.apiservice.ApiServiceManager
import com.bytedance.auto.lite20.uishell.api.QishuiApi
import com.bytedance.auto.lite20.uishell.data.QishuiQrCode
import io.reactivex.Single

object QishuiRepo {

    private const val DOMAIN = "https://content-api.example"
    private const val PLATFORM_QISHUI_ID = "1003"

    private val server: QishuiApi by lazy {
        ApiServiceManager.getContentApiService(QishuiApi::class.java, DOMAIN)
    }

    fun getQrCode(qrcodeType: Int, itemId: String): Single<QishuiQrCode> {
        val body = HashMap<String, Any>()
        body["platform_id"] = PLATFORM_QISHUI_ID
        body["qrcode_type"] = qrcodeType
        // The item id is only sent for qr code type 2
        if (qrcodeType == 2) {
            body["item_id"] = itemId
        }
        // The response envelope is dropped here, so subscribers receive only its data field.
        return server.getQrCode(body).map { t ->
            t.data
        }
    }
}
