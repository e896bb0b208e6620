/*
 * Describes an immutable upload request built through a fluent Builder. Each setter stores one
 * value and returns the builder, and build passes them all to the private constructor, which only
 * Builder can call. The defaults are POST with a new FormUrlEncodedRequestBody, a timeout of
 * 60000, maxLength 0, HTTP/2 enabled, priority 0, HOST library type and all three param flags
 * false.
 */
package com.bytedance.awemeopen.infra.base.net.upload

import androidx.annotation.Keep
import com.bytedance.awemeopen.infra.base.net.AoFromSource
import com.bytedance.awemeopen.infra.base.net.AoRequestType
import com.bytedance.awemeopen.infra.base.net.mime.FileRequestBody
import com.bytedance.awemeopen.infra.base.net.mime.FormUrlEncodedRequestBody
import com.bytedance.awemeopen.infra.base.net.mime.MultipartRequestBody
import com.bytedance.awemeopen.servicesapi.network.AoNetHeaders
import com.bytedance.awemeopen.servicesapi.network.AoRequestBody
import java.io.File

@Keep
class AoUploadRequest private constructor(
    val url: String,
    val method: String,
    val from: AoFromSource,
    val body: AoRequestBody,
    val headers: AoNetHeaders,
    val addHostSecurityParams: Boolean,
    val addHostCommonParams: Boolean,
    val addAoCommonParams: Boolean,
    val requestLibType: AoRequestType,
    val timeout: Long,
    val maxLength: Long,
    val enableHttp2: Boolean,
    val priority: Int
) {
    /**
     * The source is taken up front because from has no setter; every other field has a default.
     */
    class Builder(private var from: AoFromSource) {
        /**
         * This must stay declared above timeout. Property initializers run in declaration order,
         * so timeout would otherwise read it before it is set.
         */
        private val DEFAULT_TIMEOUT = 60 * 1000L
        private var url: String = ""
        private var method: String = "POST"
        private var body: AoRequestBody = FormUrlEncodedRequestBody()
        fun addAoCommonParams(addAoCommonParams: Boolean): Builder {
            this.addAoCommonParams = addAoCommonParams
            return this
        }

        fun addHostCommonParams(addHostCommonParams: Boolean): Builder {
            this.addHostCommonParams = addHostCommonParams
            return this
        }

        fun addHostSecurityParams(addHostSecurityParams: Boolean): Builder {
            this.addHostSecurityParams = addHostSecurityParams
            return this
        }

        private var addHostSecurityParams = false
        private var addHostCommonParams = false

        private var addAoCommonParams = false
        /**
         * setHeaders replaces this whole builder with one seeded from the given headers, so the
         * last call wins.
         */
        private var headers: AoNetHeaders.Builder = AoNetHeaders.Builder()
        fun requestLibType(requestLibType: AoRequestType): Builder {
            this.requestLibType = requestLibType
            return this
        }

        private var requestLibType: AoRequestType = AoRequestType.HOST
        private var timeout: Long = DEFAULT_TIMEOUT
        private var maxLength: Long = 0
        private var enableHttp2: Boolean = true
        private var priority: Int = 0

        fun url(url: String): Builder {
            this.url = url
            return this
        }

        /**
         * Sets method and body together, so a custom verb always carries the body chosen for it;
         * post and put are fixed-verb shortcuts.
         */
        fun method(method: String, requestBody: AoRequestBody): Builder {
            this.method = method
            this.body = requestBody
            return this
        }

        fun post(body: MultipartRequestBody): Builder {
            this.method = "POST"
            this.body = body
            return this
        }

        /**
         * Builds a fresh multipart body that holds the file as its single part under name,
         * replacing any earlier body.
         */
        fun post(name: String, contentType: String, file: File): Builder {
            val body = MultipartRequestBody()
            body.addPart(name, FileRequestBody(contentType, file))
            this.method = "POST"
            this.body = body
            return this
        }

        fun put(body: AoRequestBody): Builder {
            this.method = "PUT"
            this.body = body
            return this
        }

        /**
         * Unlike the multipart post, this sends the file as the whole body with the given content
         * type.
         */
        fun put(contentType: String, file: File): Builder {
            this.method = "PUT"
            this.body = FileRequestBody(contentType, file)
            return this
        }

        fun setHeaders(headers: AoNetHeaders): Builder {
            this.headers = AoNetHeaders.Builder(headers)
            return this
        }

        /**
         * The value is stored as given with no range check, so zero or negative values reach the
         * request unchanged.
         */
        fun timeout(timeout: Long): Builder {
            this.timeout = timeout
            return this
        }

        fun maxLength(maxLength: Long): Builder {
            this.maxLength = maxLength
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
         * Headers are materialised by headers.build() at this point. The body object is passed as
         * is, so two requests built from one builder share it.
         */
        fun build(): AoUploadRequest {
            return AoUploadRequest(
                url,
                method,
                from,
                body,
                headers.build(),
                addHostSecurityParams,
                addHostCommonParams,
                addAoCommonParams,
                requestLibType,
                timeout,
                maxLength,
                enableHttp2,
                priority
            )
        }
    }

    /**
     * Renders every field except enableHttp2, using the headers' and body's own toString.
     */
    override fun toString(): String {
        return "AoUploadRequest(url='$url', method='$method', from=$from, addHostSecurityParams=$addHostSecurityParams, addHostCommonParams=$addHostCommonParams, addAoCommonParams=$addAoCommonParams, headers=$headers, requestLibType=$requestLibType, requestBody=$body, timeout=$timeout, priority=$priority, maxLength=$maxLength"
    }
}
