/*
 * Implements CubeMonitorService by forwarding calls to the APM SDK's ApmAgent and LaunchTrace. The
 * four monitor* reporting methods return early when the environment is in debug mode, so nothing
 * is sent from debug builds. Log upload, log-type switches and launch tracing are forwarded in
 * every mode. Page-load traces are delegated to CubePageLoadTraceImpl.
 */
package com.bytedance.auto.lite.infra.impls.monitor

import com.bytedance.apm.ApmAgent
import com.bytedance.apm.trace.LaunchTrace
import com.bytedance.auto.lite.infra.core.env.CubeEnv
import com.bytedance.auto.lite.infra.core.log.CubeLogger
import com.bytedance.auto.lite.serviceapi.monitor.CubeMonitorService
import com.bytedance.auto.lite.serviceapi.monitor.CubePageLoadTrace
import com.bytedance.auto.lite.serviceapi.monitor.CubePageType
import com.bytedance.bdp.bdpbase.annotation.BdpServiceImpl
import org.json.JSONObject

@BdpServiceImpl(
    services = [CubeMonitorService::class],
    priority = -9
)
class CubeMonitorServiceImpl : CubeMonitorService {
    /**
     * Read once when the service is built, so a later change in CubeEnv does not affect this
     * instance.
     */
    private val debug = CubeEnv.isDebug()

    override fun activeUploadALog(
        dirPath: String?,
        startTime: Long,
        endTime: Long,
        tag: String?,
        onStartUpload: (() -> Unit)?,
        onFinishUpload: ((Boolean, JSONObject) -> Unit)?
    ) {
        // The lambdas adapt the nullable callbacks, so a null onStartUpload or onFinishUpload is
        // simply skipped when the agent fires. The log directory sent comes from
        // CubeLogger.logDirPath().
        ApmAgent.activeUploadAlog(
            CubeLogger.logDirPath(),
            startTime,
            endTime,
            tag,
            { onStartUpload?.invoke() },
            { success, result -> onFinishUpload?.invoke(success, result) }
        )
    }

    override fun createPageLoadTrace(pageName: String, @CubePageType playType: Int): CubePageLoadTrace {
        // A new trace object is built on every call, so two calls with the same page name do not
        // share one.
        return CubePageLoadTraceImpl(pageName, playType)
    }

    override fun endLaunchTrace(code: Int, activityFullClassName: String, launchType: Long) {
        LaunchTrace.endTrace(code, activityFullClassName, launchType)
    }

    override fun getLogTypeSwitch(type: String): Boolean {
        return ApmAgent.getLogTypeSwitch(type)
    }

    override fun monitorApiError(
        startTime: Long,
        endTime: Long,
        referer: String?,
        traceId: String?,
        responseCode: String?,
        requestType: Int,
        extJson: JSONObject?
    ) {
        // In debug mode, API errors are dropped before they reach ApmAgent.
        if (debug) {
            return;
        }
        ApmAgent.monitorApiError(
            startTime,
            endTime,
            referer,
            traceId,
            responseCode,
            requestType,
            extJson
        )
    }

    override fun monitorCommonLog(logType: String, jsonObject: JSONObject) {
        if (debug) {
            return;
        }
        ApmAgent.monitorCommonLog(logType, jsonObject)
    }

    override fun monitorEvent(
        serviceName: String, params: JSONObject?, numbers: JSONObject?, logFetch: JSONObject?
    ) {
        if (debug) {
            return;
        }
        ApmAgent.monitorEvent(serviceName, params, numbers, logFetch)
    }

    override fun monitorSLA(
        startTime: Long,
        endTime: Long,
        referer: String?,
        traceId: String?,
        responseCode: String?,
        requestType: Int,
        extJson: JSONObject?
    ) {
        if (debug) {
            return;
        }
        ApmAgent.monitorSLA(
            startTime, endTime, referer, traceId, responseCode, requestType, extJson
        )
    }

    /**
     * Paired with endLaunchTrace, which passes the result code, activity class name and launch
     * type; neither call is skipped in debug mode.
     */
    override fun startLaunchTrace() {
        LaunchTrace.startTrace()
    }
}
