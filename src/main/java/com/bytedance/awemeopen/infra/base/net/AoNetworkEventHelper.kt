/*
 * Records network monitoring events for downloads, uploads and general requests. Each method hands
 * its work to AoPool.executeIO, and that block does the event building. The block looks up the
 * host application and device network type through BdpManager services and splits the URL into
 * host and path. It then copies the timing fields, adds error fields only when a throwable is
 * present, and flushes the built AoEvent. Methods that take request/response objects read timings
 * from response.metric. One mpNetMonitor overload instead receives every value as a separate
 * argument.
 */
package com.bytedance.awemeopen.infra.base.net

import android.app.Application
import android.net.Uri
import android.util.Log

import androidx.annotation.Keep

import com.bytedance.awemeopen.infra.base.event.AoEvent
import com.bytedance.awemeopen.infra.base.net.download.AoDownloadRequest
import com.bytedance.awemeopen.infra.base.net.download.AoDownloadResponse
import com.bytedance.awemeopen.infra.base.net.upload.AoUploadRequest
import com.bytedance.awemeopen.infra.base.task.AoPool
import com.bytedance.awemeopen.infra.util.NetUtil
import com.bytedance.awemeopen.servicesapi.context.AoHostService
import com.bytedance.awemeopen.servicesapi.device.AoBpeaDeviceInfoService
import com.bytedance.awemeopen.servicesapi.network.AoNetworkMetric
import com.bytedance.awemeopen.servicesapi.network.AoNetworkService
import com.bytedance.awemeopen.servicesapi.network.AoRequest
import com.bytedance.bdp.bdpbase.manager.BdpManager

@Keep
object AoNetworkEventHelper {

    const val NETWORK_TYPE = "network_type"

    /**
     * Emits "mp_download_monitor" with the caller's status as result_status. The application, net
     * type, availability flag and URL parts are all read inside the IO block, so they reflect the
     * moment the block runs rather than the moment of the call.
     */
    fun mpDownloadMonitor(request: AoDownloadRequest,
                          response: AoDownloadResponse,
                          status: Int) {
        AoPool.executeIO {
            val application =
                BdpManager.getInst().getService(AoHostService::class.java).hostApplication
            // host and path come from the parsed URI and are null when the URL has no authority or
            // path component, for example a bare relative string.
            val uri = Uri.parse(request.url)
            val newNetType =
                BdpManager.getInst().getService(AoBpeaDeviceInfoService::class.java).getNewNetType(application)
            val metric: AoNetworkMetric = response.metric
            val event = AoEvent.builder("mp_download_monitor")
                    .kv("host", uri.host)
                    .kv("path", uri.path)
                    .kv("from", request.from.from)
                    .kv("net_type", newNetType)
                    .kv("is_net_availbale", if (NetUtil.isNetworkAvailable(application)) 1 else 0)
                    .kv("net_lib", response.libType.value)
                    .kv("net_code", response.code)
                    .kv("net_msg", response.message)
                    .kv("exe_duration", metric.exeDuration)
                    .kv("dns_duration", metric.dnsDuration)
                    .kv("ssl_duration", metric.sslDuration)
                    .kv("connect_duration", metric.connectDuration)
                    .kv("send_duration", metric.sendDuration)
                    .kv("wait_duration", metric.waitDuration)
                    .kv("recv_duration", metric.receiveDuration)
                    .kv("metric_duration", metric.metricDuration)
                    .kv("client_type", metric.httpClientType)
                    .kv("socket_reused", metric.socketReused)
                    .kv("protocol", metric.protocol)
                    .kv("result_status", status)
            // Error fields are added only for a failed call with a throwable. error_code repeats
            // net_code, and error_msg takes the message of the deepest cause that realCause finds,
            // at most four levels down.
            if (response.throwable != null) {
                event.kv("error_code", response.code)
                        .kv("error_msg", AoRequestHelper.realCause(response.throwable).message)
                        .kv("err_stack", Log.getStackTraceString(response.throwable))
            }
            event.build().flush()
        }
    }

    /**
     * Takes raw metric values instead of request/response objects, and emits under the same
     * "ao_net_monitor" name as the object-based overload below. Here "from" receives the
     * FromSource itself rather than its from field, and availability goes under the key
     * "net_available".
     */
    fun mpNetMonitor(
        callDuration: Int,
        dnsDuration: Int,
        sslDuration: Int,
        connectDuration: Int,
        sendDuration: Int,
        waitDuration: Int,
        recvDuration: Int,
        metricDuration: Int,
        httpClientType: Int,
        url: String?,
        netFrom: AoRequest.FromSource?,
        netLib: String?,
        netCode: Int,
        netMessage: String?,
        throwable: Throwable?,
        netXTTLogid: String?,
        socketReused: Boolean?,
        protocol: String?
    ) {
        // The application is resolved on the calling thread before posting. The block captures
        // that value, while the net type lookup still happens inside the block.
        val application =
            BdpManager.getInst().getService(AoHostService::class.java).hostApplication
        AoPool.executeIO {
            val uri = Uri.parse(url)
            val newNetType =
                BdpManager.getInst().getService(AoBpeaDeviceInfoService::class.java).getNewNetType(application)
            val event = AoEvent.builder("ao_net_monitor")
                .kv("host", uri.host)
                .kv("path", uri.path)
                .kv("from", netFrom)
                .kv("net_type", newNetType)
                .kv("net_available", if (NetUtil.isNetworkAvailable(application)) 1 else 0)
                .kv("net_lib", netLib)
                .kv("net_code", netCode)
                .kv("net_msg", netMessage)
                .kv("x_tt_logid", netXTTLogid)
                .kv("exe_duration", callDuration)
                .kv("dns_duration", dnsDuration)
                .kv("ssl_duration", sslDuration)
                .kv("connect_duration", connectDuration)
                .kv("send_duration", sendDuration)
                .kv("wait_duration", waitDuration)
                .kv("recv_duration", recvDuration)
                .kv("metric_duration", metricDuration)
                .kv("client_type", httpClientType)
                .kv("socket_reused", socketReused)
                .kv("protocol", protocol)

            // error_msg here is the throwable's own message, not the realCause result used by the
            // other methods.
            if (throwable != null) {
                event.kv("error_code", netCode)
                    .kv("error_msg", throwable.message)
                    .kv("err_stack", Log.getStackTraceString(throwable))
            }
            event.build().flush()
        }
    }

    /**
     * Builds the richest "ao_net_monitor" event. Beyond the shared timing fields, it adds the log
     * id header, body-read completion, the cancel flag and request options.
     */
    fun mpNetMonitor(request: AoNetRequest,
                     response: AoNetResponse,
                     isCancel: Boolean) {
        AoPool.executeIO {
            // The log id is read from the response headers, so it is only present if the server
            // returned that header.
            val xTtLogId = response.headers.getHeaderString("x_tt_logid")
            val application =
                BdpManager.getInst().getService(AoHostService::class.java).hostApplication
            val uri = Uri.parse(request.url)
            val newNetType =
                BdpManager.getInst().getService(AoBpeaDeviceInfoService::class.java).getNewNetType(application)
            val metric: AoNetworkMetric = response.metric
            // A missing body counts as finished. Only a present body that has not been fully read
            // yields false.
            val readFinished = response.body == null || response.body.isReadFinished()
            // True only when cacheAppId is non-null and non-empty. Both null and "" give false.
            val hasCacheAppId = request.cacheAppId?.let { it.isNotEmpty() } ?: false
            // A second network type from AoNetworkService. It goes under net_type, while the
            // device-info value goes under network_type, so both readings appear side by side.
            val netType =
                BdpManager.getInst().getService(AoNetworkService::class.java).getNetworkType()
            val event = AoEvent.builder("ao_net_monitor")
                    .kv("host", uri.host)
                    .kv("path", uri.path)
                    .kv("from", request.from.from)
                    .kv("net_type", netType)
                    .kv("network_type", newNetType)
                    .kv("is_net_availbale", if (NetUtil.isNetworkAvailable(application)) 1 else 0)
                    .kv("net_lib", response.libType.value)
                    .kv("net_code", response.code)
                    .kv("net_msg", response.message)
                    .kv("x_tt_logid", xTtLogId)
                    .kv("exe_duration", metric.exeDuration)
                    .kv("dns_duration", metric.dnsDuration)
                    .kv("ssl_duration", metric.sslDuration)
                    .kv("connect_duration", metric.connectDuration)
                    .kv("send_duration", metric.sendDuration)
                    .kv("wait_duration", metric.waitDuration)
                    .kv("recv_duration", metric.receiveDuration)
                    .kv("metric_duration", metric.metricDuration)
                    .kv("client_type", metric.httpClientType)
                    .kv("socket_reused", metric.socketReused)
                    .kv("protocol", metric.protocol)
                    .kv("read_body_finish", readFinished)
                    .kv("cancel", isCancel)
                    .kv("cache_control", hasCacheAppId)
                    .kv("host_common_params", request.addHostCommonParams)
                    .kv("host_md5_stub", request.addHostMd5Stub)
            if (response.throwable != null) {
                event.kv("error_code", response.code)
                        .kv("error_msg", AoRequestHelper.realCause(response.throwable).message)
                        .kv("err_stack", Log.getStackTraceString(response.throwable))
            }
            event.build().flush()
        }
    }

    /**
     * Same field set as mpDownloadMonitor, emitted as "mp_upload_monitor", but the response is an
     * AoNetResponse.
     */
    fun mpUploadMonitor(request: AoUploadRequest,
                        response: AoNetResponse,
                        status: Int) {
        AoPool.executeIO {
            val application =
                BdpManager.getInst().getService(AoHostService::class.java).hostApplication
            val uri = Uri.parse(request.url)
            val newNetType =
                BdpManager.getInst().getService(AoBpeaDeviceInfoService::class.java).getNewNetType(application)
            val metric: AoNetworkMetric = response.metric
            val event = AoEvent.builder("mp_upload_monitor")
                .kv("host", uri.host)
                .kv("path", uri.path)
                .kv("from", request.from.from)
                .kv("net_type", newNetType)
                .kv("is_net_availbale", if (NetUtil.isNetworkAvailable(application)) 1 else 0)
                .kv("net_lib", response.libType.value)
                .kv("net_code", response.code)
                .kv("net_msg", response.message)
                .kv("exe_duration", metric.exeDuration)
                .kv("dns_duration", metric.dnsDuration)
                .kv("ssl_duration", metric.sslDuration)
                .kv("connect_duration", metric.connectDuration)
                .kv("send_duration", metric.sendDuration)
                .kv("wait_duration", metric.waitDuration)
                .kv("recv_duration", metric.receiveDuration)
                .kv("metric_duration", metric.metricDuration)
                .kv("client_type", metric.httpClientType)
                .kv("socket_reused", metric.socketReused)
                .kv("protocol", metric.protocol)
                .kv("result_status", status)
            if (response.throwable != null) {
                event.kv("error_code", response.code)
                    .kv("error_msg", AoRequestHelper.realCause(response.throwable).message)
                    .kv("err_stack", Log.getStackTraceString(response.throwable))
            }
            event.build().flush()
        }
    }
}
