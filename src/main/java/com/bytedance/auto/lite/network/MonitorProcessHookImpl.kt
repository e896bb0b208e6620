/*
 * Builds the JSON extras that go with each network request's monitoring report and passes them to
 * the monitor service, once for successful calls and once for failed ones. Both hook methods look
 * up CubeMonitorService and return quietly if it is absent. They then fill a JSONObject with a
 * config-retry flag, the remote IP, the CDN and HTTPS-to-HTTP counters, request phase timestamps,
 * bandwidth quality and Cronet state. The failure path also maps the throwable to a status code
 * and can add the exception name, stack trace and Cronet error codes parsed from its message. Both
 * hooks catch any Throwable and only log it, so a reporting error skips the report instead of
 * reaching the caller.
 */
package com.bytedance.auto.lite.network

import com.bytedance.auto.lite.infra.core.CubeServiceManager
import com.bytedance.auto.lite.infra.core.context.CubeContext
import com.bytedance.auto.lite.infra.core.log.CubeLogger
import com.bytedance.auto.lite.network.util.ConvertIOException
import com.bytedance.auto.lite.serviceapi.monitor.CubeMonitorService
import com.bytedance.common.utility.StringUtils
import com.bytedance.frameworks.baselib.network.connectionclass.CdnConnectionClassManager
import com.bytedance.frameworks.baselib.network.connectionclass.ConnectionClassManager
import com.bytedance.frameworks.baselib.network.http.NetworkParams
import com.bytedance.ttnet.HttpClient
import com.bytedance.ttnet.TTNetInit
import com.bytedance.ttnet.config.AppConfig
import com.bytedance.ttnet.http.HttpRequestInfo
import com.bytedance.ttnet.http.RequestContext
import com.bytedance.ttnet.utils.TtnetUtil
import org.json.JSONException
import org.json.JSONObject

/**
 * 用于组装需要上报的监控数据
 * 添加网络库QOS监控上报信息
 *
 */
class MonitorProcessHookImpl : NetworkParams.MonitorProcessHook<HttpRequestInfo> {

    /**
     * Reports a successful request as an SLA entry with status 200; a download-file request is
     * reported only when the "downloadFileSuccess" switch is on, while any other request is always
     * reported.
     */
    override fun monitorApiOk(time: Long, duration: Long, host: String?, path: String?, requestInfo: HttpRequestInfo?) {
        val monitorService = CubeServiceManager.getServiceOrNull(CubeMonitorService::class.java)
            ?: return
        try {
            // A one-slot array matches the error path, where the converter may fill it; here it
            // starts null, so the emptiness check below is true whenever requestInfo is non-null.
            val ips = arrayOfNulls<String>(1)
            val jo = JSONObject()
            // A host ending in "&config_retry=b" marks the call as a config retry, recorded as
            // log_config_retry = 1.
            if (!host.isNullOrEmpty() && host.endsWith("&config_retry=b")) {
                jo.put("log_config_retry", 1)
            }
            if (StringUtils.isEmpty(ips[0]) && requestInfo != null) {
                ips[0] = requestInfo.remoteIp
                val context = requestInfo.reqContext as RequestContext?
                if (context != null) {
                    // Counters are added only when positive, so zero values are left out of the
                    // JSON.
                    if (context.cdn_request_num > 0) {
                        jo.put("index", context.cdn_request_num)
                    }
                    if (context.https_to_http > 0) {
                        jo.put("httpIndex", context.https_to_http)
                    }
                }
            }

            // Adds timestamps, timings and bandwidth data; it does nothing when requestInfo is
            // null.
            packageRequestParameters(requestInfo, jo)
            if (requestInfo?.downloadFile == true) {
                //如果是下载文件请求，只有监控开关开启的情况下才监控这类请求
                if (monitorService.getLogTypeSwitch("downloadFileSuccess")) {
                    monitorService.monitorSLA(time, duration, host, ips[0], path, 200, jo)
                }
            } else {
                monitorService.monitorSLA(time, duration, host, ips[0], path, 200, jo)
            }
        } catch (t: Throwable) {
            CubeLogger.e(TAG, "monitorApiOk: $t")
        }
    }

    /**
     * Reports a failed request; errorCode comes from convertIOExceptionToStatus, which may also
     * write a client-side IP into ips[0] before the server IP is tried.
     */
    override fun monitorApiError(time: Long, duration: Long, host: String?, path: String?, requestInfo: HttpRequestInfo?, throwable: Throwable?) {
        val monitorService = CubeServiceManager.getServiceOrNull(CubeMonitorService::class.java)
            ?: return
        try {
            val ips = arrayOfNulls<String>(1)
            val errorCode = ConvertIOException.convertIOExceptionToStatus(throwable, ips)
            val jo = JSONObject()
            if (throwable != null && !StringUtils.isEmpty(throwable.javaClass.name)) {
                jo.put("ex_name", throwable.javaClass.name)
                // && binds tighter than ||, so the stack trace is added when errorCode is 1 and
                // "ex_message_open" is on, or whenever "debug_ex_message_open" is on; for example,
                // errorCode 3 with only the debug switch on still adds it.
                if (errorCode == 1 && monitorService.getLogTypeSwitch("ex_message_open") || monitorService.getLogTypeSwitch("debug_ex_message_open")) {
                    val msg = TtnetUtil.outputThrowableStackTrace(throwable)
                    if (msg?.isNotEmpty() == true) {
                        jo.put("ex_message", msg)
                    }
                    val cronetMsg = HttpClient.getCronetExceptionMessage()
                    if (cronetMsg?.isNotEmpty() == true) {
                        jo.put("cronet_init_ex_message", cronetMsg)
                    }
                }
            }
            // Runs whether or not ex_name was added, since it only needs the throwable's message.
            tryAddCronetErrCode(throwable, jo)

            //如果没有客户端连接异常，看服务端是否返回ip
            if (StringUtils.isEmpty(ips[0]) && requestInfo != null) {
                // Reached only when the exception conversion left the IP empty.
                ips[0] = requestInfo.remoteIp
                val context = requestInfo.reqContext as RequestContext?
                if (context != null) {
                    if (context.cdn_request_num > 0) {
                        jo.put("index", context.cdn_request_num)
                    }
                    if (context.https_to_http > 0) {
                        jo.put("httpIndex", context.https_to_http)
                    }
                }
            }

            packageRequestParameters(requestInfo, jo)

            // For downloads, the two reports are switched separately, and the SLA entry is gated
            // by the same "downloadFileSuccess" switch used in the success path.
            if (requestInfo?.downloadFile == true) {
                //如果是下载文件请求
                if (monitorService.getLogTypeSwitch("downloadFileError")) {
                    //1、如果开关打开，上报 api error
                    monitorService.monitorApiError(time, duration, host, ips[0], path, errorCode, jo)
                }
                if (monitorService.getLogTypeSwitch("downloadFileSuccess")) {
                    //2、如果开关打开，上报 SLA
                    monitorService.monitorSLA(time, duration, host, ips[0], path, errorCode, jo)
                }
            } else {
                //不是下载文件请求，上报 api error 和 SLA
                monitorService.monitorApiError(time, duration, host, ips[0], path, errorCode, jo)
                monitorService.monitorSLA(time, duration, host, ips[0], path, errorCode, jo)
            }
        } catch (t: Throwable) {
            CubeLogger.e(TAG, "monitorApiError: $t")
        }
    }


    /**
     * Returns early on a null request or JSON; a JSONException stops the remaining fields but
     * keeps the ones already put.
     */
    private fun packageRequestParameters(request: HttpRequestInfo?, jo: JSONObject?) {
        if (request == null || jo == null) {
            return
        }
        tryAddCronetSwitchAndOther(jo)
        try {
            jo.put("appLevelRequestStart", request.appLevelRequestStart)
            jo.put("beforeAllInterceptors", request.beforeAllInterceptors)
            jo.put("requestStart", request.requestStart)
            jo.put("responseBack", request.responseBack)
            jo.put("completeReadResponse", request.completeReadResponse)
            jo.put("requestEnd", request.requestEnd)
            jo.put("recycleCount", request.recycleCount)
            // 透传请求耗时
            val clientType = request.httpClientType
            // Detailed per-phase timings are copied only when httpClientType is 0; any other
            // client type gets just the timestamps above.
            if (clientType == 0) {
                jo.put("timing_dns", request.dnsTime)
                jo.put("timing_connect", request.connectTime)
                jo.put("timing_ssl", request.sslTime)
                jo.put("timing_send", request.sendTime)
                jo.put("timing_waiting", request.ttfbMs)
                jo.put("timing_receive", request.receiveTime)
                jo.put("timing_total", request.totalTime)
                jo.put("timing_isSocketReused", request.isSocketReused)
                jo.put("timing_totalSendBytes", request.sentByteCount)
                jo.put("timing_totalReceivedBytes", request.receivedByteCount)
                jo.put("timing_remoteIP", request.remoteIp)
                jo.put("request_log", request.requestLog)
            }
            //添加req_info json key
            request.extraInfo?.let {
                // req_info is added only when extraInfo is non-null.
                jo.put("req_info", it)
            }

            //是否是下载文件请求，如果是，可能要监控
            jo.put("download", request.downloadFile)
        } catch (e: JSONException) {
            CubeLogger.e(TAG, "packageRequestParameters: $e")
        }
    }

    /**
     * 获取cronet的错误码error code信息到jo中
     * @param throwable cronet的IOException异常对象
     * @param jo 添加字段的json
     */
    private fun tryAddCronetErrCode(throwable: Throwable?, jo: JSONObject?) {
        // Scans the message text after "ErrorCode=" and after "InternalErrorCode=", skipping
        // spaces and collecting '-' and digits until the first other character; for example,
        // "ErrorCode= -105, x" gives "-105".
        if (throwable == null || jo == null) return
        try {
            val msg = throwable.message ?: return
            if (StringUtils.isEmpty(msg)) return
            val strLen = msg.length
            // indexOf returns the first match, which can be the tail of "InternalErrorCode=" when
            // that text comes before a plain "ErrorCode=".
            var index = msg.indexOf("ErrorCode=")
            if (index != -1) {
                val sb = StringBuilder()
                // Skips the 10 characters of "ErrorCode=".
                index += 10
                while (index < strLen) {
                    val ch = msg[index]
                    if (Character.isSpaceChar(ch)) {
                        index++
                        continue
                    }
                    // Digits are kept as a string and not parsed, so a long code cannot overflow;
                    // spaces between them are dropped, so "- 1 05" becomes "-105".
                    if (ch == '-' || ch.isDigit()) {
                        sb.append(ch)
                        index++
                        continue
                    }
                    break
                }
                if (sb.isNotEmpty()) {
                    jo.put("cronet_error_code", sb.toString())
                }
            }
            index = msg.indexOf("InternalErrorCode=")
            if (index != -1) {
                val sb = StringBuilder()
                // Skips the 18 characters of "InternalErrorCode=".
                index += 18
                while (index < strLen) {
                    val ch = msg[index]
                    if (Character.isSpaceChar(ch)) {
                        index++
                        continue
                    }
                    if (ch == '-' || ch.isDigit()) {
                        sb.append(ch)
                        index++
                        continue
                    }
                    break
                }
                if (sb.isNotEmpty()) {
                    jo.put("cronet_internal_error_code", sb.toString())
                }
            }
        } catch (t: Throwable) {
            CubeLogger.w(TAG, "tryAddCronetErrCode: $t")
        }
    }

    /**
     * Adds current and CDN bandwidth quality plus Cronet switches; cronet_crash is always written
     * as false.
     */
    private fun tryAddCronetSwitchAndOther(jo: JSONObject?) {
        if (jo == null) {
            return
        }
        try {
            jo.put("nt_band_width", ConnectionClassManager.getInstance().currentBandwidthQuality)
            jo.put("cdn_nt_band_width", CdnConnectionClassManager.getInstance().currentBandwidthQuality)
            jo.put("cronet_open", AppConfig.getInstance(CubeContext.getApplication()).isChromiumOpen)
            jo.put("cronet_plugin_install", TTNetInit.getTTNetDepend().isCronetPluginInstalled)
            jo.put("cronet_crash", false)
        } catch (t: Throwable) {
            CubeLogger.e(TAG, "tryAddCronetSwitchAndOther: $t")
        }
    }

    companion object {
        const val TAG = "MonitorProcessHookImpl"
    }
}
