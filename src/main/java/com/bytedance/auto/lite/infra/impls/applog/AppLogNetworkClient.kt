/*
 * Turns each INetworkClient call into an OkHttp request and funnels all of them through execute,
 * which runs the request synchronously on one shared client, rejects non-2xx answers and returns
 * the raw body bytes; the String-returning calls decode those bytes as UTF-8.
 */
package com.bytedance.auto.lite.infra.impls.applog

import android.util.Pair
import com.bytedance.auto.lite.infra.core.log.CubeLogger
import com.bytedance.bdinstall.INetworkClient
import okhttp3.FormBody
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import java.io.IOException
import java.util.concurrent.TimeUnit

/**
 * The HTTP client AppLog and device registration send through. Every call waits up to 60 s and
 * throws IOException when the server answers with an error status.
 */
class AppLogNetworkClient : INetworkClient {

    override fun get(url: String, requestHeaders: MutableMap<String, String>?): String {
        val request = Request.Builder().url(url).get()
        requestHeaders?.forEach { (name, value) -> request.addHeader(name, value) }
        return String(execute(request.build()))
    }

    override fun post(url: String, params: MutableList<Pair<String, String>>?): String {
        val form = FormBody.Builder()
        params?.forEach { form.add(it.first, it.second) }
        return String(execute(Request.Builder().url(url).post(form.build()).build()))
    }

    override fun post(url: String, bytes: ByteArray?, contentType: String?): String {
        // A null body is sent as an empty one; a null or unparsable content type leaves the body
        // without a media type.
        val body = RequestBody.create(contentType?.let { MediaType.parse(it) }, bytes ?: ByteArray(0))
        return String(execute(Request.Builder().url(url).post(body).build()))
    }

    override fun post(url: String, data: ByteArray?, requestHeaders: MutableMap<String, String>?): String {
        return String(postStream(url, data, requestHeaders))
    }

    override fun postStream(url: String, data: ByteArray?, requestHeaders: MutableMap<String, String>?): ByteArray {
        // The first header named Content-Type in any letter case, e.g. content-type, gives the
        // body its media type; all headers, that one included, are still added below.
        val contentType = requestHeaders?.entries
            ?.firstOrNull { it.key.equals("Content-Type", ignoreCase = true) }?.value
        val body = RequestBody.create(contentType?.let { MediaType.parse(it) }, data ?: ByteArray(0))
        val request = Request.Builder().url(url).post(body)
        requestHeaders?.forEach { (name, value) -> request.addHeader(name, value) }
        return execute(request.build())
    }

    private fun execute(request: Request): ByteArray {
        // use closes the response on both the return path and the throw path.
        client.newCall(request).execute().use { response ->
            if (!response.isSuccessful) {
                CubeLogger.e(TAG, "request failed ${response.code()} ${request.url()}")
                throw IOException("applog request failed: ${response.code()}")
            }
            // A successful reply without a body yields an empty array, so callers get an empty
            // string, not an exception.
            return response.body()?.bytes() ?: ByteArray(0)
        }
    }

    companion object {
        private const val TAG = "AppLogNetworkClient"
        /**
         * One client for all instances, built on the first request; each of the three 60 s
         * timeouts applies on its own.
         */
        private val client: OkHttpClient by lazy {
            OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .build()
        }
    }
}
