/*
 * Carries the outcome of one request: status code and message, URL, headers, an optional body, an
 * optional error, the lib type used, metrics and extra info. The body helpers forward to the body
 * and fall back to null, an empty string or 0 when there is no body. Success needs both no
 * throwable and a 2xx code.
 */
package com.bytedance.awemeopen.infra.base.net

import androidx.annotation.Keep
import com.bytedance.awemeopen.servicesapi.network.AoNetHeaders
import com.bytedance.awemeopen.servicesapi.network.AoNetworkMetric
import com.bytedance.awemeopen.servicesapi.network.AoResponseBody
import org.json.JSONObject

@Keep
class AoNetResponse(
    val code: Int,
    val message: String,
    val url: String,
    val headers: AoNetHeaders,
    val body: AoResponseBody?,
    val throwable: Throwable?,
    val libType: AoRequestType,
    val metric: AoNetworkMetric,
    val extraInfo: Map<String, Any?>
) {

    fun jsonBody(): JSONObject? {
        return body?.jsonBody()
    }

    fun stringBody(): String {
        return body?.stringBody() ?: ""
    }

    fun bytes(): ByteArray? {
        return body?.bytes()
    }

    fun getHeaderString(key: String): String? {
        return headers.getHeaderString(key)
    }

    fun contentLength(): Long {
        return body?.contentLength() ?: 0L
    }

    fun contentType(): String? {
        return body?.contentType()
    }

    /**
     * Both conditions must hold. For example, 204 with no throwable gives true, 200 with a
     * throwable gives false, and 302 gives false.
     */
    fun isSuccessful(): Boolean {
        return throwable == null && code in 200..299
    }

    /**
     * The same check, read as a property.
     */
    val isSuccessful: Boolean
        /**
         * The JVM name is changed because the default getter name for this property would clash
         * with the isSuccessful() method signature.
         */
        @JvmName("isSuccessfulValue") get() = isSuccessful()

    override fun toString(): String {
        return "BdpResponse(code=$code, message='$message', headers=$headers, body=$body, throwable=$throwable, libType=$libType, metric=$metric, extraInfo=$extraInfo)"
    }
}
