/*
 * Declares a crash-reporting service: an init step plus reporting of custom exceptions by priority
 * and business type; an omitted throwable becomes a fresh Throwable.
 */
package com.bytedance.auto.lite.serviceapi.npth

import com.bytedance.bdp.bdpbase.annotation.BdpService
import com.bytedance.bdp.bdpbase.service.IBdpService

@BdpService(title = "crash" , desc = "crash日志上报", category = "crash")
interface CubeNpthService : IBdpService {

    /**
     * 上报自定义异常
     */
    fun reportCustomException(
        type: ExceptionPriority,
        businessType: ExceptionBusinessType,
        tag: String="",
        message: String,
        throwable: Throwable=Throwable()
    )

    fun init()
}
