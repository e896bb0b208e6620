package com.bytedance.awemeopen.bizmodels.feed.preload

/**
 * Why the preloaded feed page is taken from the cache; the reason is logged.
 */
enum class AosConsumeCacheFeedListReason(private val reason: String) {
    RECOMMEND_PAGE_CONSUME("recommend_page_consume");

    fun getReason(): String = reason
}
