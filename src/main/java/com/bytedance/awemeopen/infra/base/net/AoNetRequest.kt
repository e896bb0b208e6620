/*
 * Holds one network request as an immutable value and provides a chainable Builder for creating
 * and editing it. The Builder starts from a URL and source and fills every other setting with a
 * default. Each setter changes one field and returns the same builder. build() turns the header
 * builder into headers and copies the extra-info map, producing a request that later builder edits
 * do not touch. The secondary Builder constructor goes the other way, loading every field of an
 * existing request so it can be changed and rebuilt.
 */
package com.bytedance.awemeopen.infra.base.net

import androidx.annotation.Keep
import com.bytedance.awemeopen.servicesapi.network.AoNetHeaders
import com.bytedance.awemeopen.servicesapi.network.AoRequestBody

/**
 * Every property is a val fixed at construction. build() always passes in its own HashMap copy for
 * extraInfo.
 */
@Keep
class AoNetRequest(
    val url: String,
    val method: String,
    val from: AoFromSource,
    val responseStreaming: Boolean,
    val addHostSecurityParams: Boolean,
    val addHostCommonParams: Boolean,
    val addHostMd5Stub: Boolean,
    val addCommonParams: Boolean,
    val headers: AoNetHeaders,
    val reportMonitor: Boolean,
    val requestLibType: AoRequestType,
    val requestBody: AoRequestBody?,
    val connectTimeOut: Long,
    val readTimeOut: Long,
    val writeTimeOut: Long,
    val httpDns: Boolean,
    val cacheAppId: String?,
    val enableHttp2: Boolean,
    val extraInfo: Map<String, Any?>
) {
    /**
     * Default settings: GET with no body, DEFAULT_TIMEOUT for connect, read and write, httpDns on,
     * host security params on, the other three param flags off, reportMonitor on, lib type HOST,
     * no cacheAppId and HTTP/2 off.
     */
    class Builder(
        httpUrl: String,
        fromSource: AoFromSource
    ) {
        /**
         * The single default shared by all three timeouts.
         */
        private val DEFAULT_TIMEOUT = 60000L
        /**
         * Unlike the other fields, url is a public var, so callers can read or assign it directly
         * as well as through url().
         */
        var url: String = httpUrl
        private var from: AoFromSource = fromSource
        private var method = "GET"
        private var connectTimeOut = DEFAULT_TIMEOUT
        private var writeTimeOut = DEFAULT_TIMEOUT
        private var readTimeOut = DEFAULT_TIMEOUT
        private var responseStreaming = false
        private var httpDns = true
        private var addHostSecurityParams = true
        private var addHostCommonParams = false
        private var addHostMd5Stub = false
        private var addCommonParams = false
        private var headers = AoNetHeaders.Builder()
        private var reportMonitor = true
        private var requestLibType = AoRequestType.HOST
        private var requestBody : AoRequestBody? = null
        private var cacheAppId: String? = null // nullable
        private var enableHttp2 = false
        /**
         * Copied as a whole by build(), so requests already built keep their own entries.
         */
        private var extraInfo = HashMap<String, Any?>()

        /**
         * Delegates to the primary constructor and then overwrites every field from the request.
         * Headers are wrapped in a new AoNetHeaders.Builder and extraInfo is copied into a new
         * HashMap. Header and extra-info edits made here therefore stay out of the source request.
         * requestBody is assigned by reference, so the same body object is reused.
         */
        constructor(request: AoNetRequest) : this(
            httpUrl = request.url,
            fromSource = request.from
        ) {
            url = request.url
            method = request.method
            from = request.from
            connectTimeOut = request.connectTimeOut
            writeTimeOut = request.writeTimeOut
            readTimeOut = request.readTimeOut
            responseStreaming = request.responseStreaming
            httpDns = request.httpDns
            addHostSecurityParams = request.addHostSecurityParams
            addHostCommonParams = request.addHostCommonParams
            addHostMd5Stub = request.addHostMd5Stub
            addCommonParams = request.addCommonParams
            headers = AoNetHeaders.Builder(request.headers)
            reportMonitor = request.reportMonitor
            requestLibType = request.requestLibType
            requestBody = request.requestBody
            cacheAppId = request.cacheAppId
            enableHttp2 = request.enableHttp2
            extraInfo = HashMap(request.extraInfo)
        }

        fun url(url: String): Builder {
            this.url = url
            return this
        }

        fun from(from: AoFromSource): Builder {
            this.from = from
            return this
        }

        /**
         * Passing a null body means that calling get() after post() drops the previously set body.
         */
        fun get(): Builder {
            return method("GET", null)
        }

        fun head(): Builder {
            return method("HEAD", null)
        }

        fun post(body: AoRequestBody): Builder {
            return method("POST", body)
        }

        /**
         * Unlike post, put and patch, the body here may be null.
         */
        fun delete(body: AoRequestBody?): Builder {
            return method("DELETE", body)
        }

        fun put(body: AoRequestBody): Builder {
            return method("PUT", body)
        }

        fun patch(body: AoRequestBody): Builder {
            return method("PATCH", body)
        }

        /**
         * Sets the verb and the body together and does not validate the verb string. The old body
         * is always replaced, even by null.
         */
        fun method(method: String, requestBody: AoRequestBody?): Builder {
            this.method = method
            this.requestBody = requestBody
            return this
        }

        fun connectTimeOut(connectTimeOut: Long): Builder {
            this.connectTimeOut = connectTimeOut
            return this
        }

        fun enableHttp2(enableHttp2: Boolean): Builder {
            this.enableHttp2 = enableHttp2
            return this
        }

        fun writeTimeOut(writeTimeOut: Long): Builder {
            this.writeTimeOut = writeTimeOut
            return this
        }

        fun readTimeOut(readTimeOut: Long): Builder {
            this.readTimeOut = readTimeOut
            return this
        }

        fun responseStreaming(responseStreaming: Boolean): Builder {
            this.responseStreaming = responseStreaming
            return this
        }

        fun httpDns(httpDns: Boolean): Builder {
            this.httpDns = httpDns
            return this
        }

        fun addHostSecurityParams(addHostSecurityParams: Boolean): Builder {
            this.addHostSecurityParams = addHostSecurityParams
            return this
        }

        fun addHostCommonParams(addHostCommonParams: Boolean): Builder {
            this.addHostCommonParams = addHostCommonParams
            return this
        }

        fun addHostMd5Stub(addHostMd5Stub: Boolean): Builder {
            this.addHostMd5Stub = addHostMd5Stub
            return this
        }

        fun addAoCommonParams(addCommonParams: Boolean): Builder {
            this.addCommonParams = addCommonParams
            return this
        }

        /**
         * Writes into the current header builder. After setHeaders(AoNetHeaders), that is a fresh
         * builder, so headers added before that call are gone.
         */
        fun addHeader(key: String, value: String): Builder {
            headers.addHeader(key, value)
            return this
        }

        /**
         * Reads from the builder in progress, so the result reflects edits made so far rather than
         * any built request.
         */
        fun getHeaders(key: String): List<String> {
            return headers.getHeader(key)
        }

        /**
         * Replaces the whole header builder with one seeded from these headers. Everything added
         * earlier is discarded.
         */
        fun setHeaders(headers: AoNetHeaders): Builder {
            this.headers = AoNetHeaders.Builder(headers)
            return this
        }

        /**
         * Unlike the overload above, this keeps the existing builder and passes the map to its
         * setHeaders.
         */
        fun setHeaders(headers: Map<String, String>): Builder {
            this.headers.setHeaders(headers)
            return this
        }

        fun replaceHeader(key: String, value: String): Builder {
            headers.replaceHeader(key, value)
            return this
        }

        fun removeHeader(key: String): Builder {
            headers.removeHeader(key)
            return this
        }

        fun reportMonitor(reportMonitor: Boolean): Builder {
            this.reportMonitor = reportMonitor
            return this
        }

        fun requestLibType(libType: AoRequestType): Builder {
            requestLibType = libType
            return this
        }

        /**
         * Stores the value as cacheAppId. Passing null clears it.
         */
        fun cacheControl(cacheAppId: String?): Builder {
            this.cacheAppId = cacheAppId
            return this
        }

        /**
         * Clears and then refills the map, so earlier entries are dropped and the caller's map is
         * copied rather than kept. For example, addExtraInfo("a", 1) followed by
         * extraInfo(mapOf("b" to 2)) leaves only "b".
         */
        fun extraInfo(map: Map<String, Any?>): Builder {
            extraInfo.clear()
            extraInfo.putAll(map)
            return this
        }

        /**
         * Overwrites any existing value for the key. Null values are stored as entries.
         */
        fun addExtraInfo(key: String, value: Any?): Builder {
            extraInfo[key] = value
            return this
        }

        /**
         * A new headers object and a new extraInfo copy are made on each call. One builder can
         * therefore produce several independent requests, though all of them share the same
         * requestBody object.
         */
        fun build(): AoNetRequest {
            return AoNetRequest(
                url = url,
                method = method,
                from = from,
                responseStreaming = responseStreaming,
                addHostSecurityParams = addHostSecurityParams,
                addHostCommonParams = addHostCommonParams,
                addHostMd5Stub = addHostMd5Stub,
                addCommonParams = addCommonParams,
                headers = headers.build(),
                reportMonitor = reportMonitor,
                requestLibType = requestLibType,
                requestBody = requestBody,
                connectTimeOut = connectTimeOut,
                readTimeOut = readTimeOut,
                writeTimeOut = writeTimeOut,
                httpDns = httpDns,
                cacheAppId = cacheAppId,
                enableHttp2 = enableHttp2,
                extraInfo = HashMap(extraInfo)
            )
        }
    }

    /**
     * The text begins with BdpRequest and prints addCommonParams under the label
     * addBdpCommonParams. Anything searching logs for these fields must use those labels.
     */
    override fun toString(): String {
        return "BdpRequest(url='$url', method='$method', from=$from, responseStreaming=$responseStreaming, addHostSecurityParams=$addHostSecurityParams, addHostCommonParams=$addHostCommonParams, addHostMd5Stub=$addHostMd5Stub, addBdpCommonParams=$addCommonParams, headers=$headers, reportMonitor=$reportMonitor, requestLibType=$requestLibType, requestBody=$requestBody, connectTimeOut=$connectTimeOut, readTimeOut=$readTimeOut, writeTimeOut=$writeTimeOut, httpDns=$httpDns, cacheAppId=$cacheAppId, enableHttp2=$enableHttp2, extraInfo=$extraInfo)"
    }
}
