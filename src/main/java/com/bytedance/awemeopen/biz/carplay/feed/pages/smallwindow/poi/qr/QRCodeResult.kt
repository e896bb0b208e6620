/*
 * Gson model of the QR-code response; QRCodeWidget loads the first data entry as the QR image.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.smallwindow.poi.qr

import com.google.gson.annotations.SerializedName
import com.bytedance.awemeopen.bizmodels.base.ApiResult

class QRCodeResult: ApiResult() {
    @SerializedName("log_id")
    var logId: String = ""

    /**
     * qrcode data list
     */
    @SerializedName("data")
    var data: List<String> = emptyList()
}
