/*
 * Converts between TTNet/Retrofit client types and the AoNet host types. Headers are copied in
 * both directions. A finished request's BaseHttpRequestInfo, plus optional RetrofitMetrics,
 * becomes an AoNetworkMetric: convertNetworkMetric lays phase durations out as a timeline, reads
 * the protocol code from the JSON request log and maps it through getTTNetProtocol, and splits the
 * remote address into IP and port. The object holds no state beyond a log tag.
 */
package com.bytedance.awemeopen.infra.plugs.ttnet

import android.os.SystemClock
import com.bytedance.awemeopen.servicesapi.context.AoHostService
import com.bytedance.awemeopen.servicesapi.device.AoBpeaDeviceInfoService
import com.bytedance.awemeopen.servicesapi.log.AoLogService
import com.bytedance.awemeopen.servicesapi.network.AoNetHeaders
import com.bytedance.awemeopen.servicesapi.network.AoNetworkMetric
import com.bytedance.bdp.bdpbase.manager.BdpManager
import com.bytedance.frameworks.baselib.network.http.BaseHttpRequestInfo
import com.bytedance.frameworks.baselib.network.http.cronet.impl.NetworkQuality
import com.bytedance.retrofit2.RetrofitMetrics
import com.bytedance.retrofit2.client.Header
import com.bytedance.ttnet.TTNetInit
import org.json.JSONObject
import kotlin.math.max

object AoTTNetHelper {

    private const val TAG = "BdpTTNetHelper"

    @JvmStatic
    fun convertHeaders(headers: List<Header>?): AoNetHeaders {
        val builder = AoNetHeaders.Builder()
        headers?.forEach {
            val name = it.name
            val value = it.value
            if (name != null && value != null) {
                builder.addHeader(name, value)
            }
        }
        return builder.build()
    }

    @JvmStatic
    fun convertHeaders(bdpHeaders: AoNetHeaders): List<Header> {
        val headers = mutableListOf<Header>()
        bdpHeaders.getHeaderList().forEach {
            headers.add(Header(it.name, it.value))
        }
        return headers
    }

    @JvmStatic
    fun convertNetworkMetric(
        requestInfo: BaseHttpRequestInfo<*>,
        retrofitMetrics: RetrofitMetrics?
    ): AoNetworkMetric {
        val appContext =
            BdpManager.getInst().getService(AoHostService::class.java).getHostApplication()
        // Taken before the net-type lookup, so metricDuration at the end measures the cost of this
        // conversion itself.
        val start = SystemClock.elapsedRealtime()
        val netType = BdpManager.getInst().getService(AoBpeaDeviceInfoService::class.java)
            .getNewNetType(appContext)
        // Prefers the TTNet timestamp. A value of zero or less falls back to the Retrofit call
        // time shifted from uptime to wall-clock time, and to 0 when no metrics were given.
        val requestStart =
            requestInfo.requestStart.takeIf { it > 0 } ?: retrofitMetrics?.executeCallStartTime.upTimeToCurrentTime()
            ?: 0L
        val requestEnd =
            requestInfo.requestEnd.takeIf { it > 0 } ?: retrofitMetrics?.executeCallEndTime.upTimeToCurrentTime()
            ?: 0L
        // Without a TTNet total, uses the span between the endpoints, e.g. 1500 - 1200 gives 300.
        val totalTime = requestInfo.totalTime.takeIf { it > 0 } ?: (requestEnd - requestStart)
        // Phases are laid end to end from the native start: DNS, then connect, with SSL ending at
        // connect end, and negative durations count as zero. For start 1000, dns 20, connect 50
        // and ssl 30, lookup ends at 1020, connect ends at 1070 and SSL starts at 1040.
        val domainLookupStart = requestInfo.nativeRequestStartTime
        val domainLookupEnd = domainLookupStart + max(requestInfo.dnsTime, 0L)
        val connectStart = domainLookupEnd
        val connectEnd = connectStart + max(requestInfo.connectTime, 0L)
        val sslConnectionEnd = connectEnd
        // Clamps SSL start to lookup end, so an SSL time of 80 in the example gives 1020 rather
        // than 990.
        val sslConnectionStart = max(
            domainLookupEnd,
            sslConnectionEnd - max(requestInfo.sslTime, 0L)
        )
        // A missing response object gives 0. A parse failure is logged and also gives 0, and both
        // map to "unknown".
        val protocol: Int = try {
            val jsonObject = JSONObject(requestInfo.requestLog)
            val responseJo: JSONObject? = jsonObject.optJSONObject("response")
            responseJo?.optInt("connection_info") ?: 0
        } catch (e: Exception) {
            BdpManager.getInst().getService(AoLogService::class.java).e(TAG, e.message)
            0
        }
        val ttNetProtocol = getTTNetProtocol(protocol)
        // If the quality query throws, a default NetworkQuality supplies rtt and throughput.
        val networkQuality: NetworkQuality = try {
            TTNetInit.getNetworkQuality()
        } catch (e: Exception) {
            NetworkQuality()
        }
        // Falls back to the request context's address when the request info has none.
        val ip: String = if (requestInfo.remoteIp.isEmpty()) {
            requestInfo.reqContext.remoteIp
        } else {
            requestInfo.remoteIp
        }
        val peerIp: String
        var peerIpPort = 0
        // A bracketed address splits at the colon after the last "]:". Otherwise only an address
        // with exactly one colon is split, so a bare "::1" stays whole with port 0. For example,
        // "[::1]:443" gives ::1 and 443.
        val index = if (ip.startsWith("[")) {
            ip.lastIndexOf("]:").let { if (it < 0) it else it + 1 }
        } else {
            ip.indexOf(":").takeIf { it == ip.lastIndexOf(":") } ?: -1
        }
        if (index >= 0) {
            peerIp = ip.substring(0, index).removeSurrounding("[", "]")
            // A trailing colon leaves the port at 0, and a non-numeric port also parses to 0.
            if (index + 1 < ip.length) {
                peerIpPort = ip.substring(index + 1).parseToInt(0)
            }
        } else {
            peerIp = ip.removeSurrounding("[", "]")
        }

        return AoNetworkMetric()
            // common
            .exeDuration(totalTime.toInt())
            .requestStart(requestStart)
            .requestEnd(requestEnd)
            // detail
            .dnsDuration(requestInfo.dnsTime.toInt())
            .sslDuration(requestInfo.sslTime.toInt())
            .connectDuration(requestInfo.connectTime.toInt())
            .sendDuration(requestInfo.sendTime.toInt())
            .waitDuration(requestInfo.ttfbMs.toInt())
            .receiveDuration(requestInfo.receiveTime.toInt())
            // performance timing
            .domainLookupStart(domainLookupStart)
            .domainLookupEnd(domainLookupEnd)
            .connectStart(connectStart)
            .connectEnd(connectEnd)
            .sslConnectionStart(sslConnectionStart)
            .sslConnectionEnd(sslConnectionEnd)
            .responseStart(requestInfo.responseBack)
            .responseEnd(requestInfo.responseBack + requestInfo.receiveTime)
            // tt adaption
            .estimateNetType(netType)
            .sentBytesCount(requestInfo.sentByteCount)
            .receivedBytesCount(requestInfo.receivedByteCount)
            .httpClientType(requestInfo.httpClientType)
            .isSocketReused(requestInfo.isSocketReused)
            .protocol(ttNetProtocol)
            .rtt(networkQuality.httpRttMs)
            .throughputKbps(networkQuality.downstreamThroughputKbps)
            .peerIP(peerIp)
            .port(peerIpPort)
            // metric
            .metricDuration((SystemClock.elapsedRealtime() - start).toInt())
    }

    @JvmStatic
    fun getTTNetProtocol(connectionInfo: Int): String {
        return when (connectionInfo) {
            1 -> "http/1.1"
            8 -> "http/0.9"
            9 -> "http/1.0"
            2, 3 -> "spdy"
            5, in 10..27 -> "quic"
            4, 6, 7 -> "h2"
            else -> "unknown"
        }
    }

    private fun String.parseToInt(defaultValue: Int): Int {
        return try {
            this.toInt()
        } catch (e: Exception) {
            defaultValue
        }
    }

    private fun Long?.upTimeToCurrentTime(): Long? {
        // Adds the current wall-clock minus uptime offset, e.g. uptime 5000 with uptime now 6000
        // and wall time now 1,000,000 gives 999,000.
        return this?.let { it + System.currentTimeMillis() - SystemClock.uptimeMillis() }
    }
}
