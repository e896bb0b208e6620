package com.bytedance.awemeopen.domain.base.repo

import android.net.Uri
import com.bytedance.awemeopen.infra.base.net.AoNetResponse

/**
 * 获取logId
 */
fun AoNetResponse.getLogId(): String? {
    // Any failure while reading the header yields null rather than propagating.
    return try {
        getHeaderString("x-tt-logid")
    } catch (t: Throwable) {
        null
    }
}

/**
 * 取 URL 的 path，并去掉 /aweme/open/export_sdk/ 前缀
 */
fun String.requestPathKeyName(): String {
    // A parse failure or a null path falls back to the whole input string.
    val path = try {
        Uri.parse(this).path ?: this
    } catch (t: Throwable) {
        this
    }
    // 去掉 /aweme/open/export_sdk/
    return if (path.startsWith("/aweme/open/export_sdk/", true)) {
        path.substring("/aweme/open/export_sdk/".length)
    } else {
        path
    }
}

fun Throwable.toException(): Exception {
    // A non-Exception Throwable such as an Error is wrapped as the cause of a new Exception.
    return this as? Exception ?: Exception(this)
}

/**
 * The same log id, for callers that pass the response as an argument.
 */
@JvmName("getLogIdOf")
fun getLogId(response: AoNetResponse): String? {
    return response.getLogId()
}
