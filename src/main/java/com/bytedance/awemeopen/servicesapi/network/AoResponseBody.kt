/*
 * Wraps a response stream, counting bytes as they pass through read and marking the end when the
 * source returns -1. bytes() drains the stream once, closes it and caches the result. stringBody
 * decodes that cache as UTF-8 and caches the text, and jsonBody parses that text, so after the
 * first call the stream itself is spent.
 */
package com.bytedance.awemeopen.servicesapi.network

import java.io.InputStream
import org.json.JSONObject

open class AoResponseBody(
    private val contentType: String,
    private val contentLength: Long,
    private val real: InputStream

) : InputStream() {

    private var stringBody: String? = null
    private var bytesBody: ByteArray? = null
    private var finished: Boolean = false
    private var closed: Boolean = false

    private var readLength: Long = 0L


    private val TAG = "BdpResponseBody"

    private fun logE(msg: String) {
    }

    /***
     * 返回流中数据。非流式接口，流中数据内部已缓存，多次可重复调用。
     *
     */
    open fun bytes(): ByteArray {
        bytesBody?.let {
            return it
        }
        // Once the stream is closed with nothing cached, for example after direct reads followed
        // by close, an empty array is returned.
        if (isClosed()) {
            logE("getRawData fail: close $closed, finish $finished")
            return ByteArray(0)
        }
        try {
            bytesBody = NetIOUtils.toByteArray(this)
        } catch (e: Throwable) {
            logE("getRawData fail: ${e.message} close $closed, finish $finished")
        } finally {
            // Closes even when reading throws, so a failed read caches an empty array instead of
            // leaving a stream that can be retried.
            safeClose()
        }
        if (bytesBody == null) {
            bytesBody = ByteArray(0)
        }
        return bytesBody!!
    }

    /***
     * 释放流
     */
    override fun close() {
        closed = true
        real.close()
    }

    open fun contentLength(): Long {
        return contentLength
    }

    open fun contentType(): String {
        return contentType
    }

    open fun isClosed(): Boolean {
        return closed
    }

    open fun isReadFinished(): Boolean {
        return finished
    }

    /***
     * 返回流中数据，如果解析失败则返回null。非流式接口，stream中数据内部已缓存，多次可重复调用。
     *
     */
    open fun jsonBody(): JSONObject? {
        return try {
            // Any parse failure, including an empty body, gives null.
            JSONObject(stringBody())
        } catch (e: Throwable) {
            null
        }
    }

    /***
     * 返回流中数据。非流式接口，stream中数据内部已缓存，多次可重复调用。
     *
     */
    open fun stringBody(): String {
        stringBody?.let {
            return it
        }
        return bytes().toString(Charsets.UTF_8).apply {
            stringBody = this
        }
    }

    override fun toString(): String {
        return "BdpResponseBody(contentType='$contentType', contentLength=$contentLength, finished=$finished, closed=$closed, readLength=$readLength)"
    }

    override fun read(): Int {
        // Bulk reads use InputStream's defaults, which call this method, so the count stays
        // accurate.
        val read = real.read()
        if (read != -1) {
            readLength++
        } else {
            finished = true
        }
        return read
    }

    open fun readLength(): Long {
        return readLength
    }

    open fun safeClose(): Boolean {
        try {
            close()
        } catch (e: Throwable) {
            logE("close failed ${e.message}")
            return false
        }
        return true
    }
}
