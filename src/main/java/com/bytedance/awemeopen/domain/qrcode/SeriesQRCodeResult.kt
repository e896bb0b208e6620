package com.bytedance.awemeopen.domain.qrcode

import b5.c_2
import com.bytedance.awemeopen.bizmodels.base.ApiResult

/**
 * Outer response envelope; logId is logged only after a fully successful parse.
 */
class SeriesQRCodeResult : ApiResult() {
    @c_2("log_id")
    var logId: String = ""

    @c_2("data")
    var data: SeriesQRResp? = null
}
