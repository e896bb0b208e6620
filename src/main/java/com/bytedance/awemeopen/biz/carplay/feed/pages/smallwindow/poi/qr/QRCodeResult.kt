package com.bytedance.awemeopen.biz.carplay.feed.pages.smallwindow.poi.qr

import b5.c_2
import com.bytedance.awemeopen.bizmodels.base.ApiResult

/**
 * JSON fields that are missing keep these defaults. The widget uses only the first entry of data.
 */
class QRCodeResult: ApiResult() {
    @c_2("log_id")
    var logId: String = ""

    /**
     * qrcode data list
     */
    @c_2("data")
    var data: List<String> = emptyList()
}
