/*
 * Adapts one AoHostRequest to a TTNet SsCall. The constructor converts method, headers, body and
 * timeouts into a Retrofit Request and creates the call, storing any creation failure instead of
 * throwing. execute runs the call synchronously and reports exceptions of type Exception as a
 * response carrying the exception, with status -1 unless the exception supplies a code.
 * collectMetric gathers metrics on the call and converts them through
 * AoTTNetHelper.convertNetworkMetric.
 */
package com.bytedance.awemeopen.infra.plugs.ttnet

import android.text.TextUtils
import com.bytedance.awemeopen.servicesapi.network.AoHostRequest
import com.bytedance.awemeopen.servicesapi.network.AoHostResponse
import com.bytedance.awemeopen.servicesapi.network.AoNetHeaders
import com.bytedance.awemeopen.servicesapi.network.AoNetworkMetric
import com.bytedance.awemeopen.servicesapi.network.AoRequestBody
import com.bytedance.awemeopen.servicesapi.network.AoResponseBody
import com.bytedance.awemeopen.servicesapi.network.IAoHostNetCall
import com.bytedance.frameworks.baselib.network.http.BaseHttpRequestInfo
import com.bytedance.frameworks.baselib.network.http.IHttpClient
import com.bytedance.frameworks.baselib.network.http.cronet.impl.CronetIOException
import com.bytedance.frameworks.baselib.network.http.exception.HttpResponseException
import com.bytedance.retrofit2.IMetricsCollect
import com.bytedance.retrofit2.IRequestInfo
import com.bytedance.retrofit2.RetrofitMetrics
import com.bytedance.retrofit2.client.Header
import com.bytedance.retrofit2.client.Request
import com.bytedance.retrofit2.client.Response
import com.bytedance.retrofit2.client.SsCall
import com.bytedance.ttnet.HttpClient
import com.bytedance.ttnet.http.RequestContext

open class AoTTNetRawCall(
    private val mAoRequest: AoHostRequest
) : IAoHostNetCall {

    /**
     * Set only when call creation fails; execute reports it when mSsCall is null.
     */
    private var mThrowable: Throwable? = null
    private val mRawHttpClient: IHttpClient
    private val mRawRequest: Request
    /**
     * Stays null if newSsCall throws, which makes cancel a no-op and sends execute and
     * collectMetric down their fallback paths.
     */
    private var mSsCall: SsCall? = null

    init {
        mRawHttpClient = HttpClient.getHttpClient(mAoRequest.url)
        // An empty or null method defaults to GET.
        val method: String = if (TextUtils.isEmpty(mAoRequest.method)) "GET" else mAoRequest.method
        val headers: List<Header> = AoTTNetHelper.convertHeaders(mAoRequest.headers)
        val requestContext = generateRequestContext(mAoRequest)
        val body: AoRequestBody? = mAoRequest.requestBody
        // Without a request body, the Request gets a null body.
        val rawBody: AoTypeOutputWrapper? = body?.let { AoTypeOutputWrapper(it) }
        // Records the call creation time and is attached to the request, so collectMetric can read
        // it back through the call's request.
        val retrofitMetrics = RetrofitMetrics()
        mRawRequest = Request(
            method,
            mAoRequest.url,
            headers,
            rawBody,
            3,
            mAoRequest.responseStreaming,
            Int.MAX_VALUE,
            mAoRequest.addHostCommonParams,
            requestContext
        )
        // Creation errors are caught and stored so the constructor does not throw. The metrics are
        // attached to the request whether or not creation succeeded.
        try {
            retrofitMetrics.createSsHttpCallTime = System.currentTimeMillis()
            mSsCall = mRawHttpClient.newSsCall(mRawRequest)
        } catch (e: Exception) {
            mThrowable = e
        }
        mRawRequest.metrics = retrofitMetrics
    }

    private fun generateRequestContext(bdpRequest: AoHostRequest): RequestContext {
        return RequestContext().apply {
            // Timeouts are copied as given, and force_handle_response is always set.
            timeout_connect = bdpRequest.connectTimeOut
            timeout_read = bdpRequest.readTimeOut
            timeout_write = bdpRequest.writeTimeOut
            force_handle_response = true
        }
    }

    override fun execute(): AoHostResponse {
        val ssCall = mSsCall
        // When creation failed, the response has status -1 and carries the stored throwable, its
        // class and message in the reason.
        return if (ssCall != null) {
            try {
                val resp: Response = ssCall.execute()
                AoHostResponse(
                    resp.status,
                    resp.reason,
                    resp.url,
                    AoTTNetHelper.convertHeaders(resp.headers),
                    resp.body?.let {
                        AoResponseBody(
                            it.mimeType(),
                            it.length(),
                            it.`in`()
                        )
                    },
                    null
                )
            } catch (e: HttpResponseException) {
                // HTTP errors keep their own status code, with class, message and code joined into
                // the reason.
                AoHostResponse(
                    e.statusCode,
                    "${e.javaClass}: ${e.message}, ${e.statusCode}",
                    mRawRequest.url,
                    AoNetHeaders.empty,
                    null,
                    e
                )
            } catch (e: CronetIOException) {
                // Cronet IO errors likewise report their own status code.
                AoHostResponse(
                    e.statusCode,
                    "${e.javaClass}: ${e.message}, ${e.statusCode}",
                    mRawRequest.url,
                    AoNetHeaders.empty,
                    null,
                    e
                )
            } catch (e: Exception) {
                // Any other exception becomes status -1 and travels in the response instead of
                // being thrown.
                AoHostResponse(
                    -1,
                    "${e.javaClass}: ${e.message}, -1",
                    mRawRequest.url,
                    AoNetHeaders.empty,
                    null,
                    e
                )
            }
        } else {
            return AoHostResponse(
                -1,
                "${mThrowable?.javaClass}: ${mThrowable?.message}, -1",
                mRawRequest.url,
                AoNetHeaders.empty,
                null,
                mThrowable
            )
        }
    }

    override fun getRequest(): AoHostRequest = mAoRequest

    override fun cancel() {
        mSsCall?.cancel()
    }

    override fun collectMetric(): AoNetworkMetric {
        // Metrics are collected on the call before its request info is read. A missing call, or
        // one lacking either interface or base request info, yields an empty AoNetworkMetric.
        if (mSsCall is IMetricsCollect) {
            (mSsCall as IMetricsCollect).doCollect()
        }
        if (mSsCall is IRequestInfo) {
            val requestInfo = (mSsCall as IRequestInfo).requestInfo
            if (requestInfo is BaseHttpRequestInfo<*>) {
                // Passes the Retrofit metrics attached in the constructor; they are used when the
                // request info has no start or end time.
                return AoTTNetHelper.convertNetworkMetric(requestInfo, mSsCall?.request?.metrics)
            }
        }
        return AoNetworkMetric()
    }
}
