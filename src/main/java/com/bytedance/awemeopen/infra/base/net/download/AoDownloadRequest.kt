/*
 * Describes one download: source URL, optional target file and body, headers, parameter flags,
 * limits and an md5 value. The constructor is private, so instances come only from Builder, whose
 * setters record a value and return the same builder for chaining. build() freezes the header
 * builder and copies every field without checking any of them, so an unset url stays the empty
 * string.
 */
package com.bytedance.awemeopen.infra.base.net.download

import androidx.annotation.Keep
import com.bytedance.awemeopen.infra.base.net.AoFromSource
import com.bytedance.awemeopen.infra.base.net.AoRequestType
import com.bytedance.awemeopen.servicesapi.network.AoNetHeaders
import com.bytedance.awemeopen.servicesapi.network.AoRequestBody
import java.io.File

/**
 * The Keep annotation stops code-shrinking tools from removing or renaming this class and its
 * members.
 */
@Keep
class AoDownloadRequest private constructor(
    val url: String,
    val targetFile: File?,
    val from: AoFromSource,
    val body: AoRequestBody?,
    val headers: AoNetHeaders,
    val addHostSecurityParams: Boolean,
    val addHostCommonParams: Boolean,
    val addBdpCommonParams: Boolean,
    val requestLibType: AoRequestType,
    val timeout: Long,
    val maxLength: Long,
    val md5: String?,
    val verifyHttpCode: Boolean,
    val enableHttp2: Boolean,
    val priority: Int,
) {
    /**
     * from is fixed when the builder is created, and every other field starts from the defaults
     * below until a setter changes it.
     */
    class Builder(private var from: AoFromSource) {
        /**
         * 60 * 1000L gives 60000, the timeout used when timeout() is never called.
         */
        private val DEFAULT_TIMEOUT = 60 * 1000L

        private var url = ""
        private var targetFile: File? = null
        private var body: AoRequestBody? = null
        private var requestLibType: AoRequestType = AoRequestType.HOST
        private var addHostSecurityParams = false
        private var addHostCommonParams = false
        private var addBdpCommonParams = false
        private var headers: AoNetHeaders.Builder = AoNetHeaders.Builder()
        private var timeout: Long = DEFAULT_TIMEOUT
        /**
         * These defaults reach build() unchanged if no setter runs: 0 for maxLength and priority,
         * a null md5, and HTTP code checking and HTTP/2 both on.
         */
        private var maxLength: Long = 0
        private var md5: String? = null
        private var verifyHttpCode: Boolean = true
        private var enableHttp2: Boolean = true
        private var priority: Int = 0

        fun url(url: String): Builder {
            this.url = url
            return this
        }

        fun targetFile(targetFile: File): Builder {
            this.targetFile = targetFile
            return this
        }

        fun requestBody(requestBody: AoRequestBody): Builder {
            this.body = requestBody
            return this
        }

        fun requestLibType(requestLibType: AoRequestType): Builder {
            this.requestLibType = requestLibType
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

        fun addBdpCommonParams(addBdpCommonParams: Boolean): Builder {
            this.addBdpCommonParams = addBdpCommonParams
            return this
        }

        /**
         * Adds to the current header builder, so these headers merge with any already set there.
         * How a repeated name is handled depends on AoNetHeaders.Builder.
         */
        fun setHeaders(headers: Map<String, String>): Builder {
            this.headers.setHeaders(headers)
            return this
        }

        /**
         * Replaces the whole header builder with one seeded from headers, which drops everything
         * set earlier. If both overloads are used, call this one before setHeaders(Map).
         */
        fun setHeaders(headers: AoNetHeaders): Builder {
            this.headers = AoNetHeaders.Builder(headers)
            return this
        }

        fun timeout(timeout: Long): Builder {
            this.timeout = timeout
            return this
        }

        fun maxLength(maxLength: Long): Builder {
            this.maxLength = maxLength
            return this
        }

        /**
         * Takes a nullable value, so md5(null) clears an md5 set earlier.
         */
        fun md5(md5: String?): Builder {
            this.md5 = md5
            return this
        }

        fun verifyHttpCode(verifyHttpCode: Boolean): Builder {
            this.verifyHttpCode = verifyHttpCode
            return this
        }

        fun enableHttp2(enableHttp2: Boolean): Builder {
            this.enableHttp2 = enableHttp2
            return this
        }

        fun priority(priority: Int): Builder {
            this.priority = priority
            return this
        }

        /**
         * Arguments are passed by position in constructor order, so a new field must go at the
         * same position in both lists.
         */
        fun build(): AoDownloadRequest {
            return AoDownloadRequest(url, targetFile, from, body, headers.build(), addHostSecurityParams, addHostCommonParams, addBdpCommonParams, requestLibType, timeout, maxLength, md5, verifyHttpCode, enableHttp2, priority)
        }
    }

    /**
     * Lists every field except enableHttp2, for logging.
     */
    override fun toString(): String {
        return "BdpDownloadRequest(url='$url', targetFile=$targetFile, from=$from, body=$body, headers=$headers, addHostSecurityParams=$addHostSecurityParams, addHostCommonParams=$addHostCommonParams, addBdpCommonParams=$addBdpCommonParams, requestLibType=$requestLibType, timeout=$timeout, maxLength=$maxLength, md5=$md5, verifyHttpCode=$verifyHttpCode, priority=$priority)"
    }
}
