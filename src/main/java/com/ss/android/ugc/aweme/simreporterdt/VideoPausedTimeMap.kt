package com.ss.android.ugc.aweme.simreporterdt

/**
 * Keeps ten key-to-Long entries; an eleventh new key evicts the oldest.
 */
class VideoPausedTimeMap: LinkedHashMap<String, Long>() {
    override fun removeEldestEntry(eldest: MutableMap.MutableEntry<String, Long>): Boolean {
        return size > 10
    }
}
