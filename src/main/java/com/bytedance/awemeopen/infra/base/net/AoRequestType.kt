/*
 * Maps a network library name string to one of two request types, defaulting to OK.
 */
package com.bytedance.awemeopen.infra.base.net

import androidx.annotation.Keep

@Keep
enum class AoRequestType(val value: String) {
    OK("okhttp"),
    HOST("host");

    companion object {
        @JvmStatic
        fun from(requestType: String): AoRequestType {
            return if (requestType.equals("ttnet", ignoreCase = true)) {
                HOST
            } else if (requestType.equals("host", ignoreCase = true)) {
                HOST
            } else {
                OK
            }
        }
    }
}
