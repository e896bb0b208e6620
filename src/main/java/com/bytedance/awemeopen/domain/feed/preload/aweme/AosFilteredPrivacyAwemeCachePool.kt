/*
 * Process-wide concurrent set of aid strings held as keys in a ConcurrentHashMap; contains accepts
 * null, and re-adding an aid simply overwrites.
 */
package com.bytedance.awemeopen.domain.feed.preload.aweme

import java.util.concurrent.ConcurrentHashMap

object AosFilteredPrivacyAwemeCachePool {
    private val filterPrivacyAids = ConcurrentHashMap<String, String>()

    fun add(aid: String) {
        filterPrivacyAids[aid] = aid
    }

    fun contains(key: String?) = filterPrivacyAids.containsKey(key)

    fun remove(aid: String) {
        filterPrivacyAids.remove(aid)
    }
}
