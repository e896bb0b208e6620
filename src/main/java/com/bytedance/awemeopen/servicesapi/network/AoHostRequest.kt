/*
 * Holds the settings for one outbound host request: target, method, headers, optional body, flags
 * for host-added parameters and stub, and three timeouts, which are the only fields that can
 * change after construction.
 */
package com.bytedance.awemeopen.servicesapi.network

open class AoHostRequest(
    val url: String,
    val method: String,
    val responseStreaming: Boolean,
    val addHostCommonParams: Boolean,
    val addHostMd5Stub: Boolean,
    val headers: AoNetHeaders,
    val requestBody: AoRequestBody?,
    var connectTimeOut: Long,
    var readTimeOut: Long,
    var writeTimeOut: Long
) {

    companion object {
        /**
         * Equals 60000 and is in the same unit as the three timeout fields.
         */
        const val DEFAULT_TIMEOUT = 60 * 1000L
    }

    override fun toString(): String {
        return "BdpHostRequest(" +
                "url='$url', method='$method', responseStreaming=$responseStreaming, " +
                "addHostCommonParams=$addHostCommonParams, addHostMd5Stub=$addHostMd5Stub, " +
                "headers=$headers, requestBody=$requestBody, " +
                "connectTimeOut=$connectTimeOut, readTimeOut=$readTimeOut, writeTimeOut=$writeTimeOut" +
                ")"
    }
}
