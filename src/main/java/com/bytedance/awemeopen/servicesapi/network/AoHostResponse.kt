/*
 * Carries the outcome of a host request: status code, message, headers, optional body and any
 * failure; isSuccessful accepts only codes 200 through 299.
 */
package com.bytedance.awemeopen.servicesapi.network

open class AoHostResponse(
    val code: Int,
    val message: String,
    val url: String,
    val headers: AoNetHeaders,
    val body: AoResponseBody?,
    val throwable: Throwable?
) {

    fun isSuccessful(): Boolean {
        return code >= 200 && code < 300
    }

    override fun toString(): String {
        return "BdpHostResponse(" + "code=$code, message='$message', headers=$headers," + "body=$body, throwable=$throwable" + ")"
    }

}
