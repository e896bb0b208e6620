/*
 * Gson model of the outer HTTP response: a log_id that is written to the log, and a data object
 * holding a nested JSON string.
 */
package com.bytedance.awemeopen.domain.qrcode

import com.google.gson.annotations.SerializedName
import com.bytedance.awemeopen.bizmodels.base.ApiResult

class SeriesQRCodeResult : ApiResult() {
    @SerializedName("log_id")
    var logId: String = ""

    @SerializedName("data")
    var data: SeriesQRResp? = null
}
