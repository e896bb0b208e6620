package com.bytedance.awemeopen.bizmodels.feed.preload

/**
 * Why a feed page is preloaded; the reason is logged.
 */
enum class AosPreloadFeedListReason(private val reason: String) {
    HOST_TRIGGER("host_trigger");

    fun getReason(): String = reason
}
