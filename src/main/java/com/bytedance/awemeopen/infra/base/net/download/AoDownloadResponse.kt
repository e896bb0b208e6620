/*
 * Holds the result of one download: HTTP status, message, saved file, headers, length, any error,
 * the library used and metrics. It offers two success checks, the second built on the first.
 */
package com.bytedance.awemeopen.infra.base.net.download

import androidx.annotation.Keep
import com.bytedance.awemeopen.infra.base.net.AoRequestType
import com.bytedance.awemeopen.servicesapi.network.AoNetHeaders
import com.bytedance.awemeopen.servicesapi.network.AoNetworkMetric
import java.io.File

@Keep
class AoDownloadResponse(
    val code: Int,
    val message: String,
    val targetFile: File?,
    val headers: AoNetHeaders,
    val contentLength: Long,
    val throwable: Throwable?,
    val libType: AoRequestType,
    val metric: AoNetworkMetric
) {

    fun isNetSuccessFul(): Boolean {
        // Needs both a null throwable and a 2xx code, so 204 passes while 304 or 199 fails.
        return throwable == null && code in 200..299
    }

    fun isSuccessful(): Boolean {
        // Also needs the target file to exist on disk, and this is checked again on every call.
        return isNetSuccessFul() && targetFile != null && targetFile.exists()
    }

    override fun toString(): String {
        return "BdpDownloadResponse(code=$code, message='$message', targetFile=$targetFile, headers=$headers, contentLength=$contentLength, throwable=$throwable, libType=$libType, metric=$metric)"
    }


}
