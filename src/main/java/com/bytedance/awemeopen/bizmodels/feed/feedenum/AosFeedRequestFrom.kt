package com.bytedance.awemeopen.bizmodels.feed.feedenum

/**
 * What a feed request was made for, sent as ao_request_from.
 */
enum class AosFeedRequestFrom(private val requestFrom: String) {
    PREFETCH_FEED("prefetch_feed");

    fun getRequestFrom(): String = requestFrom
}
