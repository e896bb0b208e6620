/*
 * Helps the networking layer classify failures and build requests. Failures are mapped to negative
 * native error codes by matching lowercase message substrings on the top-level throwable and
 * exception types along the cause chain. The helper also builds synthetic error responses, issues
 * request ids from a shared atomic counter, and decides which HTTP methods require or allow a
 * body. Apart from that counter, all members are stateless lookups.
 */
package com.bytedance.awemeopen.infra.base.net

import androidx.annotation.Keep

import com.bytedance.awemeopen.infra.base.log.AoLogger
import com.bytedance.awemeopen.servicesapi.network.AoNetHeaders
import com.bytedance.awemeopen.servicesapi.network.AoNetworkMetric

import java.io.UnsupportedEncodingException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.nio.charset.Charset
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.atomic.AtomicInteger

import javax.net.ssl.SSLException

@Keep
object AoRequestHelper {

    private const val TAG = "BdpRequestHelper"

    /**
     * Shared across threads. The first generated id is 1, and incrementAndGet wraps to
     * Int.MIN_VALUE after Int.MAX_VALUE.
     */
    private val ID_CREATOR = AtomicInteger(0)

    /**
     * Entries are lowercase because isError lowercases the message before matching substrings.
     */
    private val mNetworkDisableDic = arrayOf(
        "network not available", "network_not_available",
        "err_network_access_denied"
    )
    private val mDNSErrorDic = arrayOf(
        "unknownhost",
        "no address associated with hostname",
        "unknownhostexception",
        "err_name_not_resolved"
    )
    private val mConnectTimeoutDic = arrayOf("timed_out")
    private val mConnectionErrorDic = arrayOf("exception in connect")

    private fun getTimezoneOffset(): String {
        return try {
            val calendar = TimeZone.getDefault()
            val offsetInMillis = calendar.rawOffset
            val o = offsetInMillis / 1000
            o.toString()
        } catch (e: Exception) {
            AoLogger.e(TAG, "getTimezoneOffsetError", e)
            ""
        }
    }

    /**
     * Order decides ties. For example, a SocketTimeoutException whose message contains "network
     * not available" yields -101, not -104. Message checks look only at the outer throwable, while
     * type checks look at up to four cause levels. An UnknownHostException wrapped in an
     * IOException therefore gives -102, and anything unmatched gives -1.
     */
    fun buildNativeErrorCode(e: Throwable): Int {
        var code = -1
        if (isError(e, mNetworkDisableDic)) {
            code = -101
        } else if (isException(e, OutOfMemoryError::class.java)) {
            code = -200
        } else if (isException(e, SocketTimeoutException::class.java) || isError(e, mConnectTimeoutDic)) {
            code = -104
        } else if (isException(e, UnknownHostException::class.java) || isError(e, mDNSErrorDic)) {
            code = -102
        } else if (isException(e, SSLException::class.java)) {
            code = -103
        } else if (isError(e, mConnectionErrorDic)) {
            code = -106
        }
        return code
    }

    /**
     * The result has empty headers, a null body and an empty metric. Its throwable is a new
     * Exception carrying errorMsg, so monitoring code that checks the throwable will treat it as
     * an error.
     */
    fun buildNativeErrorResponse(url: String, code: Int, errorMsg: String,
                                 libType: AoRequestType): AoNetResponse {
        return AoNetResponse(
                code,
                errorMsg,
                url,
                AoNetHeaders.empty,
                null,
                Exception(errorMsg),
                libType,
                AoNetworkMetric(),
                emptyMap()
        )
    }

    fun convertToBytes(content: String): ByteArray {
        try {
            // Always encodes as UTF-8, whatever the platform default charset is.
            return content.toByteArray(Charset.forName("UTF-8"))
        } catch (e: UnsupportedEncodingException) {
            throw RuntimeException(e)
        }
    }

    fun generateRequestId(): Int {
        return ID_CREATOR.incrementAndGet()
    }

    /**
     * A null message returns false. Matching is a case-insensitive substring test; for example,
     * "Unable to resolve host x: No address associated with hostname" matches mDNSErrorDic.
     */
    fun isError(e: Throwable, errorDic: Array<String>): Boolean {
        if (e.message != null) {
            val exceptionMsg = e.message!!.lowercase(Locale.getDefault())
            for (errorMsg in errorDic) {
                if (exceptionMsg.contains(errorMsg)) {
                    return true
                }
            }
        }
        return false
    }

    // Walks at most four levels of the cause chain
    fun isException(e: Throwable, clazz: Class<*>): Boolean {
        var e: Throwable? = e
        // Checks e and its next three causes. A match at a fifth level or deeper is not seen.
        for (i in 0..3) {
            if (e == null) {
                return false
            }
            if (clazz.isInstance(e)) {
                return true
            }
            e = e.cause
        }
        return false
    }

    /**
     * Every method that requires a body also permits one. The comparison is case-sensitive, so
     * "post" returns false.
     */
    fun permitsRequestBody(method: String): Boolean {
        return requiresRequestBody(method)
                || method == "OPTIONS"
                || method == "DELETE"
                || method == "PROPFIND"
                || method == "MKCOL"
                || method == "LOCK"
    }

    /**
     * Follows the cause chain for up to four steps and returns the last throwable reached when the
     * chain ends. For A→B→C it returns C. If the chain is still going after four steps, it returns
     * the original e rather than the fourth cause. outerCause starts as e and only ever takes
     * non-null causes, which is why the !! holds.
     */
    fun realCause(e: Throwable): Throwable {
        var outerCause: Throwable? = e
        for (i in 0..3) {
            val cause = outerCause!!.cause
            if (cause == null) {
                return outerCause
            }
            outerCause = cause
        }
        return e
    }

    /**
     * Exact, case-sensitive match against uppercase method names.
     */
    fun requiresRequestBody(method: String): Boolean {
        return (method == "POST"
                || method == "PUT"
                || method == "PATCH"
                || method == "PROPPATCH"
                || method == "REPORT")
    }
}
