/*
 * Adapts an AoNetRequest to the host network service and returns results as AoNetResponse. The
 * constructor settles headers and URL parameters once. Cookie and security-mode headers follow the
 * request flags, login and common-param headers are added only for URLs with the known prefixes,
 * and environment headers go on any URL that has a configured channel. execute runs the host call
 * at most once, wraps its body and keeps the response, so metrics are collected and reported once,
 * when the body is absent, closed or fully read.
 */
package com.bytedance.awemeopen.infra.base.net.wrapper

import android.content.Context
import android.util.Log
import com.bytedance.awemeopen.infra.base.env.AoEnv
import com.bytedance.awemeopen.infra.base.log.AoLogger
import com.bytedance.awemeopen.infra.base.net.AoFromSource
import com.bytedance.awemeopen.infra.base.net.AoNet
import com.bytedance.awemeopen.infra.base.net.AoNetRequest
import com.bytedance.awemeopen.infra.base.net.AoNetResponse
import com.bytedance.awemeopen.infra.base.net.AoNetworkEventHelper
import com.bytedance.awemeopen.infra.base.net.AoRequestHelper
import com.bytedance.awemeopen.infra.base.net.IAoNetCall
import com.bytedance.awemeopen.infra.base.net.commonparam.CommonNetworkParamsProvider
import com.bytedance.awemeopen.servicesapi.event.AoEventService
import com.bytedance.awemeopen.servicesapi.network.AoHostRequest
import com.bytedance.awemeopen.servicesapi.network.AoNetHeaders
import com.bytedance.awemeopen.servicesapi.network.AoNetworkMetric
import com.bytedance.awemeopen.servicesapi.network.AoNetworkService
import com.bytedance.awemeopen.servicesapi.network.AoResponseBody
import com.bytedance.awemeopen.servicesapi.network.IAoHostNetCall
import com.bytedance.bdp.bdpbase.manager.BdpManager

/**
 * 对 Host 层接口的封装，起到屏蔽外部接口的作用
 *
 */
class BdpHostCallWrapper(
    private val mContext: Context,
    private val mBdpRequest: AoNetRequest,
) : IAoNetCall {

    /**
     * Read when the monitor report is sent, so a cancel before the body finishes is reported as
     * cancelled.
     */
    @Volatile
    private var isCancel = false

    /**
     * Set before the host call runs; a second execute returns a -201 error without touching the
     * host call.
     */
    @Volatile
    private var isExecuted = false

    /**
     * Guards the one-time metric collection and monitor report.
     */
    @Volatile
    private var hasUpdateMetric = false

    /**
     * The same instance goes into the returned response, so the update in updateMetricIfNeed
     * appears in that response after it has been returned.
     */
    private val mNetworkMetric = AoNetworkMetric()
    /**
     * Stays null until execute builds it; updateMetricIfNeed does nothing before then.
     */
    private var mBdpResponse: AoNetResponse? = null
    private val mHostBdpCall: IAoHostNetCall

    /**
     * Delegates to the host body, and after each read, bytes, string or close call, even one that
     * throws, checks whether the body is finished so metrics are collected at that moment.
     */
    private inner class BdpResponseBodyWrapper(val res: AoResponseBody) : AoResponseBody(res.contentType(), res.contentLength(), res) {
        override fun bytes(): ByteArray {
            try {
                return res.bytes()
            } finally {
                updateMetricIfNeed()
            }
        }

        override fun close() {
            try {
                res.close()
            } finally {
                updateMetricIfNeed()
            }
        }

        override fun contentLength(): Long {
            return res.contentLength()
        }

        override fun contentType(): String {
            return res.contentType()
        }

        override fun isClosed(): Boolean {
            return res.isClosed()
        }

        override fun isReadFinished(): Boolean {
            return res.isReadFinished()
        }

        override fun read(): Int {
            try {
                return res.read()
            } finally {
                updateMetricIfNeed()
            }
        }

        override fun readLength(): Long {
            return res.readLength()
        }

        /**
         * Goes through the base class implementation rather than the host body, then checks for
         * completion.
         */
        override fun safeClose(): Boolean {
            try {
                return super.safeClose()
            } finally {
                updateMetricIfNeed()
            }
        }

        override fun stringBody(): String {
            try {
                return res.stringBody()
            } finally {
                updateMetricIfNeed()
            }
        }
    }

    /**
     * A URL counts only if it starts with one of the three constants.
     */
    private fun isSafeUrl(url: String): Boolean {
        return (url.startsWith(URL_SAFE)
            || url.startsWith(URL_CONTENT_OPEN)
            || url.startsWith(URL_SAFE_BOE))
    }

    init {
        val bdpNetHeaders = AoNetHeaders.Builder(mBdpRequest.headers)
        // Without host common params the cookie opt-out header is set, replacing any existing
        // value.
        if (!mBdpRequest.addHostCommonParams) {
            bdpNetHeaders.replaceHeader(X_SS_NO_COOKIE, "true")
        }
        if (!mBdpRequest.addHostSecurityParams) {
            bdpNetHeaders.replaceHeader(X_METASEC_MODE, "1")
        }
        // The header steps run before the URL is rewritten, so all of them test the caller's
        // original URL.
        addLoginHeader(mBdpRequest.url, bdpNetHeaders)
        addNetEnvConfigHeader(mBdpRequest.url, bdpNetHeaders)
        addCommmonParamsToHeader(mBdpRequest.url, bdpNetHeaders)
        val newUrl = addNetworkCommonParamsInURL(mBdpRequest.url, mBdpRequest.addCommonParams)
        val bdpHostRequestBuilder = AoHostRequest(
            newUrl, mBdpRequest.method,
            mBdpRequest.responseStreaming, mBdpRequest.addHostCommonParams, mBdpRequest.addHostMd5Stub,
            bdpNetHeaders.build(), mBdpRequest.requestBody, mBdpRequest.connectTimeOut
            , mBdpRequest.readTimeOut, mBdpRequest.writeTimeOut
        )
        // The host call is created here with the final URL and headers; the method, body, flags
        // and timeouts pass through from the request unchanged.
        mHostBdpCall = BdpManager.getInst().getService(AoNetworkService::class.java).newCall(bdpHostRequestBuilder)
    }

    fun addCommmonParamsToHeader(url: String, bdpNetHeaders: AoNetHeaders.Builder) {
        if (!isSafeUrl(url)) {
            return
        }
        CommonNetworkParamsProvider.addNetworkCommonParamsInHeaders(bdpNetHeaders)
    }

    /**
     * For example, with no access-token header and token T, both access-token and
     * bd-ticket-guard-target get T, then ao-open-id is added. With an existing header value G, the
     * guard target gets G, and ao-open-id is added only when G equals the current token.
     */
    fun addLoginHeader(url: String, bdpNetHeaders: AoNetHeaders.Builder) {
        if (!isSafeUrl(url)) {
            return
        }
        val guardHeaders = bdpNetHeaders.getHeader("access-token")
        // Null from either provider becomes an empty string; an empty token with no existing
        // header skips everything, including the open id.
        val token = AoNet.accessToken.invoke() ?: ""
        val openId = AoNet.openId.invoke() ?: ""

        if (guardHeaders.isNullOrEmpty()) {
            if (token.isEmpty()) {
                // 如果 guardHeader 不存在且 Token 也不存在那么都不用加
                return
            }
            bdpNetHeaders.addHeader(mapOf("access-token" to token))
            bdpNetHeaders.addHeader(mapOf("bd-ticket-guard-target" to token))
        } else {
            // 如果 guardHeader 存在
            // 如果两者的 Token 相同，那么添加 openId，否则直接不添加
            val guardToken = guardHeaders[0]
            bdpNetHeaders.addHeader(mapOf("bd-ticket-guard-target" to guardToken))
            if (guardToken != token) return
        }
        bdpNetHeaders.addHeader(mapOf("ao-open-id" to openId))
    }

    /**
     * Not limited to the known prefixes: any URL for which the env config returns a channel gets
     * x-tt-env plus the config's own header set to 1.
     */
    fun addNetEnvConfigHeader(url: String, bdpNetHeaders: AoNetHeaders.Builder) {
        val byteNetEnvConfig = AoEnv.getByteNetEnvConfig() ?: return
        val urlChannel = byteNetEnvConfig.getChannelName(url)
        val envHeaderName = byteNetEnvConfig.envHeaderName
        if (!urlChannel.isNullOrEmpty()) {
            bdpNetHeaders.addHeader(mapOf("x-tt-env" to urlChannel, envHeaderName to "1"))
        }
    }

    fun addNetworkCommonParamsInURL(url: String, addCommonParams: Boolean): String {
        var newUrl = url
        // URLs with the known prefixes always get the common parameters; other URLs get them only
        // when the request asks for them.
        if ((isSafeUrl(url)) || addCommonParams) {
            newUrl = BdpManager.getInst()
                .getService(AoEventService::class.java)
                .getUrlWithCompleteCommonParams(url)
        }
        return newUrl
    }

    /**
     * Runs after execute and after each body access. It fires once, when there is no body or the
     * body is closed or fully read. It copies the host call's metric and reports to the monitor,
     * unless reporting is off or the request came from the event source.
     */
    private fun updateMetricIfNeed() {
        val bdpResponse = mBdpResponse ?: return
        val bdpResponseBody = bdpResponse.body
        if (bdpResponseBody == null || bdpResponseBody.isClosed() || bdpResponseBody.isReadFinished()) {
            if (hasUpdateMetric) {
                return
            }
            hasUpdateMetric = true
            mNetworkMetric.update(mHostBdpCall.collectMetric())
            // 收口通知
            if (mBdpRequest.reportMonitor && mBdpRequest.from != AoFromSource.event) {
                AoNetworkEventHelper.mpNetMonitor(mBdpRequest, mBdpResponse!!, isCancel)
            }
        }
    }

    /**
     * Does not check isExecuted, so a cancel before execute is still forwarded to the host call
     * and marks the later report as cancelled.
     */
    override fun cancel() {
        AoLogger.i(TAG, "cancel")
        isCancel = true
        mHostBdpCall.cancel()
    }

    override fun execute(): AoNetResponse {
        if (isExecuted) {
            return AoRequestHelper.buildNativeErrorResponse(mBdpRequest.url, -201, "call has requested", mBdpRequest.requestLibType)
        }
        isExecuted = true
        val hostResponse = mHostBdpCall.execute()
        val bdpResponseBody = hostResponse.body?.let { BdpResponseBodyWrapper(it) }
        // A throwable takes precedence: the native code derived from it replaces the host status
        // code.
        val code = hostResponse.throwable?.let {
            AoRequestHelper.buildNativeErrorCode(it)
        } ?: hostResponse.code
        // The wrapped body is stored, so the caller's reads reach updateMetricIfNeed.
        mBdpResponse = AoNetResponse(
            code, hostResponse.message, hostResponse.url, hostResponse.headers, bdpResponseBody,
            hostResponse.throwable, mBdpRequest.requestLibType, mNetworkMetric, mBdpRequest.extraInfo
        )
        if (mBdpResponse!!.isSuccessful()) {
            AoLogger.i(TAG, "request", mBdpRequest, "response", mBdpResponse!!)
        } else {
            AoLogger.e(TAG, "request", mBdpRequest, "response", mBdpResponse!!, Log.getStackTraceString(mBdpResponse!!.throwable))
        }
        // For a response without a body this completes metrics and reporting at once; otherwise it
        // waits until the caller finishes or closes the body.
        updateMetricIfNeed()
        return mBdpResponse!!
    }

    override fun getRequest(): AoNetRequest = mBdpRequest


    private companion object {
        @Deprecated(message = "重构OK后，后续版本会移除")
        private val TAG = "BdpHostCallWrapper"

        @Deprecated(message = "重构OK后，后续版本会移除")
        const val X_SS_NO_COOKIE = "X-SS-No-Cookie"

        @Deprecated(message = "重构OK后，后续版本会移除")
        const val X_METASEC_MODE = "X-METASEC-MODE"

        @Deprecated(message = "重构OK后，后续版本会移除")
        const val URL_SAFE_BOE = "http://open-boe.example/"

        @Deprecated(message = "重构OK后，后续版本会移除")
        const val URL_CONTENT_OPEN = "https://content-open.douyin.com/"

        @Deprecated(message = "重构OK后，后续版本会移除")
        const val URL_SAFE = "https://content-open.douyin.com/aweme"
    }
}
