package com.bytedance.awemeopen.bizmodels.feed.preload

/**
 * Whether the recommend feed's first page is preloaded, and how many items it asks for. Off
 * unless the host sets a config that enables it.
 */
class AosFeedListPreloadConfig(
    private val enable: Boolean = false,
    private val preloadCount: Int = 6
) {
    fun enablePreload(): Boolean = enable

    fun requestPreloadCount(): Int = preloadCount
}
