/*
 * A static facade that forwards monitoring calls to a CubeMonitorService obtained from
 * CubeServiceManager. These calls cover custom events, page-load traces, log uploads, API error
 * and SLA reports, common logs and log-type switches. Every method passes its arguments through
 * unchanged and returns the service's result, so all behaviour lives in the registered
 * implementation.
 */
package com.bytedance.auto.lite.infra.core.monitor

import com.bytedance.auto.lite.infra.core.CubeServiceManager
import com.bytedance.auto.lite.serviceapi.monitor.CubeMonitorService
import com.bytedance.auto.lite.serviceapi.monitor.CubePageLoadTrace
import com.bytedance.auto.lite.serviceapi.monitor.CubePageType
import org.json.JSONObject

object CubeMonitor {

    /**
     * The service is resolved on first use, not when the object loads, so it only has to be
     * registered before the first monitoring call; every later call reuses that instance.
     */
    private val monitorService: CubeMonitorService by lazy {
        CubeServiceManager.getService(CubeMonitorService::class.java)
    }

    @JvmStatic
    fun monitorEvent(serviceName: String, verifyData: JSONObject? = null, extraMetric: JSONObject? = null, extraCategory: JSONObject? = null) {
        monitorService.monitorEvent(serviceName, verifyData, extraMetric, extraCategory)
    }

    @JvmStatic
    fun createPageLoadTrace(pageName: String, @CubePageType pageType: Int): CubePageLoadTrace {
        return monitorService.createPageLoadTrace(pageName, pageType)
    }

    @JvmStatic
    fun activeUploadALog(
        position: String?,
        start: Long,
        end: Long,
        uploadUrl: String?,
        action: (() -> Unit)?,
        consumer: ((Boolean, JSONObject?) -> Unit)?
    ) {
        monitorService.activeUploadALog(position, start, end, uploadUrl, action, consumer)
    }

    @JvmStatic
    fun monitorApiError(
        start: Long,
        end: Long,
        service: String?,
        metric: String?,
        errorMessage: String?,
        errorCode: Int,
        extraParams: JSONObject?
    ) {
        monitorService.monitorApiError(start, end, service, metric, errorMessage, errorCode, extraParams)
    }

    /**
     * This has the same parameters as monitorApiError and differs only in the service method it
     * reaches.
     */
    @JvmStatic
    fun monitorSLA(
        start: Long,
        end: Long,
        service: String?,
        metric: String?,
        errorMessage: String?,
        errorCode: Int,
        extraParams: JSONObject?
    ) {
        monitorService.monitorSLA(start, end, service, metric, errorMessage, errorCode, extraParams)
    }

    @JvmStatic
    fun monitorCommonLog(logType: String, jsonObject: JSONObject) {
        monitorService.monitorCommonLog(logType, jsonObject)
    }

    /**
     * The answer comes entirely from the service; this wrapper adds no caching.
     */
    @JvmStatic
    fun getLogTypeSwitch(type: String): Boolean {
        return monitorService.getLogTypeSwitch(type)
    }
}
