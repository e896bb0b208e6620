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
     * The TYPE_ constants below are the values for type; code, message and extra default to 0 and
     * empty strings when a caller has none.
     */
    abstract fun insert(
        type: String,
        url: String,
        method: String,
        body: String,
        code: Int = 0,
        message: String = "",
        extra: String = ""
    )

    companion object {
        const val TYPE_SUCCESS = "success"
        const val TYPE_FAIL_EXCEPTION = "fail_exception"
        const val TYPE_FAIL_RESP_CODE = "fail_resp_code"
        const val TYPE_FAIL_API_ERROR = "fail_api_error"
    }
}
