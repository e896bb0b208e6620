/*
 * Adapts the install library's INetworkClient interface to the host's AoNetworkService, so its GET
 * and POST traffic runs on the host network stack. Each request method builds one AoHostRequest,
 * runs it synchronously with newCall(...).execute(), checks for success and returns the body as
 * text or bytes. The byte-array post that takes a content type only builds a header map and hands
 * off to the header-map post. The only shared state is the lazily fetched network service.
 */
package com.bytedance.awemeopen.infra.plugs.applog

import android.accounts.NetworkErrorException
import android.text.TextUtils
import android.util.Pair
import com.bytedance.awemeopen.infra.base.net.mime.ByteArrayRequestBody
import com.bytedance.awemeopen.infra.base.net.mime.FormUrlEncodedRequestBody
import com.bytedance.awemeopen.servicesapi.ServiceManager
import com.bytedance.awemeopen.servicesapi.network.AoHostRequest
import com.bytedance.awemeopen.servicesapi.network.AoNetHeaders
import com.bytedance.awemeopen.servicesapi.network.AoNetworkService
import com.bytedance.bdinstall.INetworkClient

/**
 * Every call goes out with no host common params and no md5 stub and a 60 s limit on connect,
 * read and write, and throws NetworkErrorException on failure.
 */
object NetworkClientForApplog : INetworkClient {
    val TAG = "NetworkClientForApplog"
    /**
     * The service is looked up on the first request, not when the object is created, so
     * AoNetworkService must be registered with ServiceManager before any call goes out.
     */
    val netService: AoNetworkService by lazy {
        ServiceManager.getService(AoNetworkService::class.java)
    }

    /**
     * Sends a GET with the caller's headers and no body; execute() blocks the calling thread until
     * the response arrives or a 60 s timeout hits.
     */
    override fun get(url: String, requestHeaders: MutableMap<String, String>): String {
        val hostResponse = netService.newCall(
            AoHostRequest(
                url,
                "GET",
                responseStreaming = false,
                addHostCommonParams = false,
                addHostMd5Stub = false,
                headers = AoNetHeaders.Builder()
                    .addHeader(requestHeaders)
                    .build(),
                requestBody = null,
                connectTimeOut = 60000L,
                readTimeOut = 60000L,
                writeTimeOut = 60000L
            )
        ).execute()

        // On failure the URL is logged and the body is never read, so callers see only the
        // exception, not the server's error text.
        if (!hostResponse.isSuccessful()) {
            SimpleLog.e(TAG, "get failed $url")
            throw NetworkErrorException("event network error")
        }
        // A missing body yields an empty string, so callers cannot tell an empty reply from an
        // absent one.
        return hostResponse.body?.stringBody() ?: ""
    }

    override fun post(url: String, params: List<Pair<String, String>>): String {
        val headerParams = HashMap<String, String>()
        params.forEach {
            headerParams[it.first] = it.second
        }
        // Each pair becomes a form field in list order; the request carries no extra headers, only
        // this form body.
        val formBody = FormUrlEncodedRequestBody()
        params.forEach {
            formBody.addField(it.first, it.second)
        }
        val hostResponse = netService.newCall(
            AoHostRequest(
                url,
                "POST",
                responseStreaming = false,
                addHostCommonParams = false,
                addHostMd5Stub = false,
                headers = AoNetHeaders.Builder().build(),
                requestBody = formBody,
                connectTimeOut = 60000L,
                readTimeOut = 60000L,
                writeTimeOut = 60000L
            )
        ).execute()

        if (!hostResponse.isSuccessful()) {
            SimpleLog.e(TAG, "post failed $url")
            throw NetworkErrorException("event network error")
        }
        return hostResponse.body?.stringBody() ?: ""
    }

    /**
     * The header is set only for a non-empty type, so passing "" sends the bytes with no
     * Content-Type header from this method.
     */
    override fun post(url: String, bytes: ByteArray, contentType: String): String {
        val headers = HashMap<String, String>()
        if (!TextUtils.isEmpty(contentType)) {
            headers["Content-Type"] = contentType
        }
        return post(url, bytes, headers)
    }

    /**
     * The body is built with no media type, so any Content-Type comes only from requestHeaders.
     */
    override fun post(
        url: String,
        data: ByteArray,
        requestHeaders: MutableMap<String, String>
    ): String {
        val hostResponse = netService.newCall(
            AoHostRequest(
                url,
                "POST",
                responseStreaming = false,
                addHostCommonParams = false,
                addHostMd5Stub = false,
                headers = AoNetHeaders.Builder()
                    .addHeader(requestHeaders)
                    .build(),
                requestBody = ByteArrayRequestBody(mediaStr = null, byteArray = data, fileName = null),
                connectTimeOut = 60000L,
                readTimeOut = 60000L,
                writeTimeOut = 60000L
            )
        ).execute()

        if (!hostResponse.isSuccessful()) {
            SimpleLog.e(TAG, "post failed $url")
            throw NetworkErrorException("event network error")
        }
        return hostResponse.body?.stringBody() ?: ""
    }

    /**
     * Builds the same request as the header-map post but returns the raw response bytes instead of
     * a string.
     */
    override fun postStream(
        url: String,
        data: ByteArray,
        requestHeaders: MutableMap<String, String>
    ): ByteArray {
        val hostResponse = netService.newCall(
            AoHostRequest(
                url,
                "POST",
                responseStreaming = false,
                addHostCommonParams = false,
                addHostMd5Stub = false,
                headers = AoNetHeaders.Builder()
                    .addHeader(requestHeaders)
                    .build(),
                requestBody = ByteArrayRequestBody(mediaStr = null, byteArray = data, fileName = null),
                connectTimeOut = 60000L,
                readTimeOut = 60000L,
                writeTimeOut = 60000L
            )
        ).execute()

        if (!hostResponse.isSuccessful()) {
            SimpleLog.e(TAG, "post failed $url")
            throw NetworkErrorException("event network error")
        }
        // A missing body becomes a zero-length array rather than null.
        return hostResponse.body?.bytes() ?: byteArrayOf()
    }
}
