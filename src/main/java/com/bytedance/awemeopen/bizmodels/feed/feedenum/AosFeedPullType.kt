package com.bytedance.awemeopen.bizmodels.feed.feedenum

/**
 * How a feed page was pulled, sent as pull_type.
 */
enum class AosFeedPullType(private val pullType: Int) {
    INIT_LOADING(0);

    fun getPullType(): Int = pullType
}
