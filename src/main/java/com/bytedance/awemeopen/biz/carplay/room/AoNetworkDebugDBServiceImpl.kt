/*
 * Forwards each reported request to NetDataDbManager, but only while the host build config's
 * enableWaterMarking() returns true. Before storing, it normalises the reason text so that all
 * Cronet request failures share one label.
 */
package com.bytedance.awemeopen.biz.carplay.room

import com.bytedance.awemeopen.biz.carplay.env.AoHostBuildConfigService
import com.bytedance.awemeopen.biz.carplay.env.CarplayEnv
import com.bytedance.awemeopen.servicesapi.network.debug.AoNetworkDebugDBService
import com.bytedance.bdp.bdpbase.annotation.BdpServiceImpl

@BdpServiceImpl(
    title = "debug环境数据库",
    owner = "dev.owner",
    desc = "",
    priority = 10000,
    services = [AoNetworkDebugDBService::class]
)
class AoNetworkDebugDBServiceImpl : AoNetworkDebugDBService() {

    /**
     * Looked up from CarplayEnv on first use and then reused; the flag itself is read again on
     * every insert.
     */
    private val hostBuildConfigService: AoHostBuildConfigService by lazy {
        CarplayEnv.getService(AoHostBuildConfigService::class.java)
    }

    /**
     * Any reason containing the Cronet request failure text, such as a long stack message, is
     * stored as just "CronetIOException"; every other reason passes through unchanged.
     */
    private fun checkHttpRequestException(reason: String): String {
        return if (reason.contains("Exception in CronetUrlRequest")) {
            "CronetIOException"
        } else {
            reason
        }
    }

    override fun insert(
        type: String,               // 请求类型
        reason: String,             // 错误原因
        url: String,                // 错误的url
        logid: String,              // 错误的logid
        errorcode: Int,             // 业务错误码
        errormsg: String,           // 错误信息
        exception: String,          // 罗列发生的异常信息
    ) {
        if (hostBuildConfigService.enableWaterMarking()) {
            NetDataDbManager.insert(
                type,
                checkHttpRequestException(reason),
                url,
                logid,
                errorcode,
                errormsg,
                exception
            )
        }
    }
}
