package com.bytedance.awemeopen.infra.plugs.applog

import android.accounts.NetworkErrorException
import android.text.TextUtils
import android.util.Pair
import com.bytedance.awemeopen.servicesapi.ServiceManager
import com.bytedance.awemeopen.servicesapi.network.AoHostRequest
import com.bytedance.awemeopen.servicesapi.network.AoNetHeaders
import com.bytedance.awemeopen.servicesapi.network.AoNetworkService
import com.bytedance.bdinstall.INetworkClient

/**
 * Every call sends common headers with no common or encrypted params and a 60 s limit on total,
 * connect and read/write, and throws NetworkErrorException on failure.
 */
object NetworkClientForApplog : INetworkClient {
    val TAG = "NetworkClientForApplog"
    /**
     * Looked up on first request, not when the object is created, so the service only has to be
     * registered by then.
     */
    val netService: AoNetworkService by lazy {
        ServiceManager.getService(AoNetworkService::class.java)
    }

    override fun get(url: String, requestHeaders: MutableMap<String, String>): String {
        val hostResponse = netService.newCall(
            AoHostRequest(
                url,
                "GET",
                needCommonParams = false,
                needCommonHeader = true,
                needEncryptParams = false,
                aoNetHeaders = AoNetHeaders.Builder()
                    .addHeader(requestHeaders)
                    .build(),
                body = null,
                timeout = 60000L,
                timeoutConnect = 60000L,
                timeoutReadWrite = 60000L
            )
        ).execute()

        // Any unsuccessful response throws instead of returning, and the response body is dropped,
        // so callers only get the URL in the log.
        if (!hostResponse.isSuccessful()) {
            SimpleLog.e(TAG, "get failed $url")
            throw NetworkErrorException("event network error")
        }
        // A missing body comes back as an empty string, so callers cannot tell "no body" from an
        // empty one.
        return hostResponse.body?.stringBody() ?: ""
    }

    override fun post(url: String, params: List<Pair<String, String>>): String {
        val headerParams = HashMap<String, String>()
        params.forEach {
            headerParams[it.first] = it.second
        }
        val formBody = FormUrlEncodedRequestBody()
        // Fields go into the form in list order.
        params.forEach {
            formBody.addField(it.first, it.second)
        }
        val hostResponse = netService.newCall(
            AoHostRequest(
                url,
                "POST",
                needCommonParams = false,
                needCommonHeader = true,
                needEncryptParams = false,
                aoNetHeaders = AoNetHeaders.Builder().build(),
                body = formBody,
                timeout = 60000L,
                timeoutConnect = 60000L,
                timeoutReadWrite = 60000L
            )
        ).execute()

        if (!hostResponse.isSuccessful()) {
            SimpleLog.e(TAG, "post failed $url")
            throw NetworkErrorException("event network error")
        }
        return hostResponse.body?.stringBody() ?: ""
    }

    override fun post(url: String, bytes: ByteArray, contentType: String): String {
        val headers = HashMap<String, String>()
        // An empty content type adds no header, so the body goes out with no Content-Type from
        // this layer.
        if (!TextUtils.isEmpty(contentType)) {
            headers["Content-Type"] = contentType
        }
        return post(url, bytes, headers)
    }

    override fun post(
        url: String,
        data: ByteArray,
        requestHeaders: MutableMap<String, String>
    ): String {
        // The body's media type is left null, so only requestHeaders can set Content-Type here.
        val hostResponse = netService.newCall(
            AoHostRequest(
                url,
                "POST",
                needCommonParams = false,
                needCommonHeader = true,
                needEncryptParams = false,
                aoNetHeaders = AoNetHeaders.Builder()
                    .addHeader(requestHeaders)
                    .build(),
                body = ByteArrayRequestBody(mediaStr = null, byteArray = data, null),
                timeout = 60000L,
                timeoutConnect = 60000L,
                timeoutReadWrite = 60000L
            )
        ).execute()

        if (!hostResponse.isSuccessful()) {
            SimpleLog.e(TAG, "post failed $url")
            throw NetworkErrorException("event network error")
        }
        return hostResponse.body?.stringBody() ?: ""
    }

    override fun postStream(
        url: String,
        data: ByteArray,
        requestHeaders: MutableMap<String, String>
    ): ByteArray {
        val hostResponse = netService.newCall(
            AoHostRequest(
                url,
                "POST",
                needCommonParams = false,
                needCommonHeader = true,
                needEncryptParams = false,
                aoNetHeaders = AoNetHeaders.Builder()
                    .addHeader(requestHeaders)
                    .build(),
                body = ByteArrayRequestBody(mediaStr = null, byteArray = data, null),
                timeout = 60000L,
                timeoutConnect = 60000L,
                timeoutReadWrite = 60000L
            )
        ).execute()

        if (!hostResponse.isSuccessful()) {
            SimpleLog.e(TAG, "post failed $url")
            throw NetworkErrorException("event network error")
        }
        // A missing body gives an empty array rather than null.
        return hostResponse.body?.bytes() ?: byteArrayOf()
    }
}
