/*
 * Carries a filter's verdict on whether a preload model was intercepted, along with a reason
 * string.
 */
package com.bytedance.awemeopen.domain.feed.preload.framework.filter

data class InterceptResult(
    private val intercepted: Boolean,
    private val failReason: String
) {
    fun failedReason(): String {
        return failReason
    }

    fun isIntercepted(): Boolean {
        return intercepted
    }
}
