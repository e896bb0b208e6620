package com.ss.android.ugc.aweme.simreporterdt

/**
 * Holds Boolean flags for five keys; a sixth new key removes the earliest-inserted.
 */
class VideoIsNetworkBuffering: LinkedHashMap<String, Boolean>() {
    override fun removeEldestEntry(eldest: MutableMap.MutableEntry<String, Boolean>): Boolean {
        return size > 5
    }
}
