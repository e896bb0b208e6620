/*
 * Adapts an AoHostRequest into a TTNet Retrofit call and turns the outcome back into an
 * AoHostResponse. The constructor builds the call right away. Any failure while building leaves
 * mCall null and keeps the cause in mThrowable. execute runs the call and stores the raw
 * SsResponse, then maps the response or any thrown exception to a status code, reason, headers and
 * body. collectMetric reads timing data from that stored response, so it only returns real figures
 * after execute has run. cancel forwards to the underlying call.
 */
package com.bytedance.awemeopen.infra.plugs.ttnet

import android.util.Pair
import com.bytedance.awemeopen.servicesapi.network.AoHostRequest
import com.bytedance.awemeopen.servicesapi.network.AoHostResponse
import com.bytedance.awemeopen.servicesapi.network.AoNetHeaders
import com.bytedance.awemeopen.servicesapi.network.AoNetworkMetric
import com.bytedance.awemeopen.servicesapi.network.AoResponseBody
import com.bytedance.awemeopen.servicesapi.network.IAoHostNetCall
import com.bytedance.frameworks.baselib.network.http.BaseHttpRequestInfo
import com.bytedance.frameworks.baselib.network.http.cronet.impl.CronetIOException
import com.bytedance.frameworks.baselib.network.http.exception.HttpResponseException
import com.bytedance.frameworks.baselib.network.http.util.UrlUtils
import com.bytedance.retrofit2.Call
import com.bytedance.retrofit2.IMetricsCollect
import com.bytedance.retrofit2.SsResponse
import com.bytedance.retrofit2.mime.TypedByteArray
import com.bytedance.retrofit2.mime.TypedInput
import com.bytedance.retrofit2.mime.TypedOutput
import com.bytedance.ttnet.http.RequestContext
import com.bytedance.ttnet.utils.RetrofitUtils

open class AoTTNetRetrofitCall(private val mAoRequest: AoHostRequest) : IAoHostNetCall {

    companion object {
        /**
         * This value is passed unchanged as the first argument to every API method called below.
         */
        private const val MAX_TIME = Int.MAX_VALUE
    }

    /**
     * This is null only when construction failed, and then mThrowable holds the cause. execute and
     * cancel both check for null and fall back instead of calling it.
     */
    private var mCall: Call<*>?
    private var mSSResponse: SsResponse<*>? = null
    /**
     * This is set only by the constructor's catch block. execute reads it to build the error
     * response when there is no call.
     */
    private var mThrowable: Throwable? = null

    init {
        try {
            // An empty method string falls back to GET. The match below compares exact strings, so
            // a lowercase "get" reaches the else branch and the construction fails.
            val method =
                if (mAoRequest.method.isNotEmpty()) mAoRequest.method else "GET"
            val headers = AoTTNetHelper.convertHeaders(mAoRequest.headers)
            val isNeedCommonParams = mAoRequest.addHostCommonParams
            val parameters: MutableMap<String, String> = hashMapOf()
            // The parameters map starts empty and is handed to parseUrl. The same map is then
            // passed as the query parameters of whichever API method is chosen.
            val urlPair: Pair<String, String> = UrlUtils.parseUrl(mAoRequest.url, parameters)
            val baseUrl = urlPair.first
            val urlPath = urlPair.second
            val requestContext = RequestContext().apply {
                timeout_connect = mAoRequest.connectTimeOut
                timeout_read = mAoRequest.readTimeOut
                timeout_write = mAoRequest.writeTimeOut
                force_handle_response = true
            }
            // A null API is turned into an exception here, so it is caught below like any other
            // construction failure.
            val api = generateTTNetApi(baseUrl) ?: throw RuntimeException("generateTTNetApi Failed")
            val isStreamApi = mAoRequest.responseStreaming
            // Only DELETE, PATCH, POST and PUT send this body. When the request has no body, an
            // empty zero-length array is used instead of null.
            val body = mAoRequest.requestBody?.let {
                AoTypeOutputWrapper(it)
            } ?: generateDefaultRequestBody()
            // Only GET, POST and PUT look at responseStreaming and pick a stream variant. Every
            // other method ignores the flag.
            mCall = when (method) {
                "GET" -> {
                    if (isStreamApi) api.getStream(
                        MAX_TIME, urlPath, parameters, headers, requestContext, isNeedCommonParams
                    ) else api.get(
                        MAX_TIME, urlPath, parameters, headers, requestContext, isNeedCommonParams
                    )
                }
                "DELETE" -> {
                    api.delete(
                        MAX_TIME,
                        urlPath,
                        parameters,
                        body,
                        headers,
                        requestContext,
                        isNeedCommonParams
                    )
                }
                "PATCH" -> {
                    api.patch(
                        MAX_TIME,
                        urlPath,
                        parameters,
                        body,
                        headers,
                        requestContext,
                        isNeedCommonParams
                    )
                }
                "CONNECT" -> {
                    api.connect(
                        MAX_TIME, urlPath, parameters, headers, requestContext, isNeedCommonParams
                    )
                }
                "HEAD" -> {
                    api.head(
                        MAX_TIME, urlPath, parameters, headers, requestContext, isNeedCommonParams
                    )
                }
                "POST" -> {
                    if (isStreamApi) api.postStream(
                        MAX_TIME,
                        urlPath,
                        parameters,
                        body,
                        headers,
                        requestContext,
                        isNeedCommonParams
                    ) else api.post(
                        MAX_TIME,
                        urlPath,
                        parameters,
                        body,
                        headers,
                        requestContext,
                        isNeedCommonParams
                    )
                }
                "PUT" -> {
                    if (isStreamApi) api.putStream(
                        MAX_TIME, urlPath, parameters, body, headers, requestContext, isNeedCommonParams
                    ) else api.put(
                        MAX_TIME, urlPath, parameters, body, headers, requestContext, isNeedCommonParams
                    )
                }
                "OPTIONS" -> {
                    api.options(
                        MAX_TIME, urlPath, parameters, headers, requestContext, isNeedCommonParams
                    )
                }
                "TRACE" -> {
                    api.trace(
                        MAX_TIME, urlPath, parameters, headers, requestContext, isNeedCommonParams
                    )
                }
                else -> {
                    throw RuntimeException("call need method")
                }
            }
        } catch (t: Throwable) {
            // Any Throwable ends up here, including the "call need method" exception and a null
            // API. Nothing is rethrown, so the error only shows up later, when execute is called.
            mCall = null
            mThrowable = t
        }
    }

    override fun getRequest(): AoHostRequest = mAoRequest

    override fun collectMetric(): AoNetworkMetric {
        // Metrics are collected on the call first, but only when it implements IMetricsCollect.
        val iMetricsCollect = (mCall as? IMetricsCollect)
        if (iMetricsCollect != null) {
            iMetricsCollect.doCollect()
        }
        // mSSResponse is only set inside execute. If collectMetric runs earlier, or execute failed
        // before a response arrived, it returns an empty AoNetworkMetric.
        val baseHttpRequestInfo = mSSResponse?.raw()?.extraInfo as? BaseHttpRequestInfo<*>
        return if (baseHttpRequestInfo != null) {
            AoTTNetHelper.convertNetworkMetric(baseHttpRequestInfo, mCall?.request()?.metrics)
        } else {
            AoNetworkMetric()
        }
    }

    override fun execute(): AoHostResponse {
        // When mCall is null, the run block is skipped and the elvis branch at the end builds a
        // response with code -1 from mThrowable.
        return mCall?.run {
            try {
                val response = this.execute()
                // The response is stored before any conversion. If a later conversion step throws,
                // collectMetric can still reach the response's extra info.
                mSSResponse = response
                val headers = AoTTNetHelper.convertHeaders(response.headers())
                // A successful response takes body(), and any other response takes errorBody(). A
                // body that is not a TypedInput gives a null AoResponseBody.
                val retrofitTypedOutputResponseBody: TypedInput? =
                    (if (response.isSuccessful) response.body() else response.errorBody()) as? TypedInput
                val body = retrofitTypedOutputResponseBody?.let {
                    AoResponseBody(
                        contentType = it.mimeType(),
                        contentLength = it.length(),
                        real = it.`in`()
                    )
                }
                AoHostResponse(
                    response.code(),
                    response.raw().reason,
                    response.raw().url,
                    headers,
                    body,
                    null
                )
            } catch (t: HttpResponseException) {
                // An HttpResponseException keeps its own status code, and the request URL stands
                // in for the response URL.
                AoHostResponse(
                    t.statusCode,
                    "${t.javaClass}: ${t.message}, ${t.statusCode}",
                    mAoRequest.url,
                    AoNetHeaders.empty,
                    null,
                    t
                )
            } catch (t: CronetIOException) {
                AoHostResponse(
                    t.statusCode,
                    "${t.javaClass}: ${t.message}, ${t.statusCode}",
                    mAoRequest.url,
                    AoNetHeaders.empty,
                    null,
                    t
                )
            } catch (t: Exception) {
                // Other Exceptions get code -1. Errors are not caught here and propagate to the
                // caller.
                AoHostResponse(
                    -1,
                    "${t.javaClass}: ${t.message}, -1",
                    mAoRequest.url,
                    AoNetHeaders.empty,
                    null,
                    t
                )
            }
        } ?: AoHostResponse(
            -1,
            "${mThrowable?.javaClass}: ${mThrowable?.message}, -1",
            mAoRequest.url,
            AoNetHeaders.empty,
            null,
            mThrowable
        )
    }

    override fun cancel() {
        // If construction failed, this does nothing.
        mCall?.cancel()
    }

    /**
     * This is open so a subclass can supply its own API. Returning null makes construction fail
     * with "generateTTNetApi Failed".
     */
    open fun generateTTNetApi(baseUrl: String): AoTTNetRetrofitApi? {
        return RetrofitUtils.createSsService(baseUrl, AoTTNetRetrofitApi::class.java)
    }

    /**
     * 请求没有请求体时使用的空请求体
     */
    private fun generateDefaultRequestBody(): TypedOutput {
        return TypedByteArray(null, ByteArray(0))
    }

}
