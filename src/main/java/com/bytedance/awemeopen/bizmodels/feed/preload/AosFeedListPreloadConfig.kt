package com.bytedance.awemeopen.bizmodels.feed.preload

/**
 * Whether the recommend feed's first page is preloaded, how many items it asks for, how long a
 * preloaded page stays usable and after how long it is fetched again (both in milliseconds). Off
 * unless the host sets a config that enables it.
 */
class AosFeedListPreloadConfig(
    private val enable: Boolean = false,
    private val preloadCount: Int = 6,
    private val availableTimeSpan: Long = 10 * 60 * 1000L,
    private val refreshTimeSpan: Long = 5 * 60 * 1000L
) {
    fun enablePreload(): Boolean = enable

    fun requestPreloadCount(): Int = preloadCount

    fun cacheAvailableTimeSpan(): Long = availableTimeSpan

    fun cacheRefreshTimeSpan(): Long = refreshTimeSpan
}
