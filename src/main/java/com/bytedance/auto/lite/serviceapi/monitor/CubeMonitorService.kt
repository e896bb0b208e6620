/*
 * Declares a monitoring service that reports events, API errors, SLA results and custom logs,
 * traces page-load and app-launch times, and toggles or uploads logs. The monitor methods return
 * nothing; only activeUploadALog reports back, through an optional callback that takes a Boolean
 * and a JSONObject.
 */
package com.bytedance.auto.lite.serviceapi.monitor

import com.bytedance.bdp.bdpbase.annotation.BdpService
import com.bytedance.bdp.bdpbase.service.IBdpService
import org.json.JSONObject

/**
 * @description: 埋点服务提供
 */
@BdpService(title = "monitor 端监控" , desc = "端监控服务", category = "端监控")
interface CubeMonitorService : IBdpService {

    /* ================ 页面状态、API、SLA上报 ================= */
    fun monitorEvent(
        serviceName: String,
        verifyData: JSONObject? = null,
        extraMetric: JSONObject? = null,
        extraCategory: JSONObject? = null
    )

    /**
     * Apart from the two times and errCode, every argument may be null.
     */
    fun monitorApiError(
        beginTime: Long,
        reportInterval: Long,
        api: String?,
        errMsg: String?,
        errType: String?,
        errCode: Int,
        extra: JSONObject?
    )

    /**
     * Takes the same argument shape as monitorApiError, with key in place of api.
     */
    fun monitorSLA(
        beginTime: Long,
        reportInterval: Long,
        key: String?,
        errMsg: String?,
        errType: String?,
        errCode: Int,
        extra: JSONObject?
    )

    //自定义埋点上报
    fun monitorCommonLog(serviceName: String, json: JSONObject)

    /* ================ 页面启动耗时监控 ================= */
    fun createPageLoadTrace(
        pageName:String,
        @CubePageType pageType:Int
    ): CubePageLoadTrace

    fun startLaunchTrace()

    /**
     * Unlike the other error reports, errCode here is a Long and errMsg may not be null.
     */
    fun endLaunchTrace(scene:Int, errMsg:String, errCode:Long)

    /* ================ 日志控制接口 ================= */
    fun getLogTypeSwitch(logType: String): Boolean

    fun activeUploadALog(
        who: String?,
        beginTime: Long,
        endTime: Long,
        logType: String?,
        jsonProvider: (() -> Unit)?,
        callback: ((Boolean, JSONObject) -> Unit)?
    )

    companion object {
        const val FIRST_INSTALL_COLD_LAUNCH: Int = 1
        const val NOT_FIRST_INSTALL_COLD_LAUNCH: Int = 2
    }
}
