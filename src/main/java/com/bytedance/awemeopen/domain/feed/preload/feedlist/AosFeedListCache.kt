/*
 * Keeps one preloaded Aweme list with the elapsed-realtime time it was stored, and judges its age
 * against spans read from the manager's config. Every method locks the instance. Consuming empties
 * the list and zeroes the stamp, so the next refresh check reports true.
 */
package com.bytedance.awemeopen.domain.feed.preload.feedlist

import android.os.SystemClock

import com.bytedance.awemeopen.bizmodels.feed.Aweme

class AosFeedListCache {
    private val cache = mutableListOf<Aweme>()

    /**
     * Zero or less means nothing has been stored since creation or the last consume, and both age
     * checks then treat the cache as stale.
     */
    private var fetchFeedListDataSuccessTime: Long = 0L

    @Synchronized
    fun updateCacheData(data: List<Aweme>) {
        fetchFeedListDataSuccessTime = SystemClock.elapsedRealtime()
        cache.clear()
        cache.addAll(data)
    }

    @Synchronized
    fun isCacheDataCanUse(): Boolean {
        if (cache.isEmpty()) return false
        if (fetchFeedListDataSuccessTime <= 0L) {
            return false
        }
        val cacheAvailableTimeSpan =
            AosFeedListPreloadManager.feedListPreloadConfig.cacheAvailableTimeSpan()
        // The cache is usable while its age is at most the span, so with a span of 60000 an age of
        // exactly 60000 still passes.
        return SystemClock.elapsedRealtime() - fetchFeedListDataSuccessTime <= cacheAvailableTimeSpan
    }

    @Synchronized
    fun isCacheNeedRefresh(): Boolean {
        if (cache.isEmpty()) return true
        if (fetchFeedListDataSuccessTime <= 0L) {
            return true
        }
        val cacheRefreshTimeSpan =
            AosFeedListPreloadManager.feedListPreloadConfig.cacheRefreshTimeSpan()
        return SystemClock.elapsedRealtime() - fetchFeedListDataSuccessTime > cacheRefreshTimeSpan
    }

    @Synchronized
    fun consumeCacheData(): List<Aweme> {
        val res = mutableListOf<Aweme>()
        res.addAll(cache)
        cache.clear()
        fetchFeedListDataSuccessTime = 0L
        return res
    }
}
