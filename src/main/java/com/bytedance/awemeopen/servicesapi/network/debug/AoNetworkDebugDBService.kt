package com.bytedance.awemeopen.servicesapi.network.debug

import com.bytedance.bdp.bdpbase.annotation.BdpService
import com.bytedance.bdp.bdpbase.service.IBdpService

@BdpService(
    category = "Debug",
    desc = "在debug环境下存储网络数据",
    owner = "devowner",
    since = "3.11.0",
    title = "debug环境数据库"
)
abstract class AoNetworkDebugDBService : IBdpService {

    /**
     * The TYPE_ constants below are the values for type. One row per failed or checked request:
     * why it failed, its url and log id, the error code and message, and the exception text.
     */
    abstract fun insert(
        type: String,
        reason: String,
        url: String,
        logid: String,
        code: Int,
        errormsg: String,
        exception: String
    )

    companion object {
        const val TYPE_SUCCESS = "success"
        const val TYPE_FAIL_EXCEPTION = "fail_exception"
        const val TYPE_FAIL_RESP_CODE = "fail_resp_code"
        const val TYPE_FAIL_API_ERROR = "fail_api_error"
    }
}
