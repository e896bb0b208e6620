package com.ss.android.ugc.aweme.simreporterdt

/**
 * Keeps ten key-to-Long entries; putting an eleventh new key evicts the oldest.
 */
class VideoFirstFrameTimeMap: LinkedHashMap<String, Long>() {
    override fun removeEldestEntry(eldest: MutableMap.MutableEntry<String, Long>): Boolean {
        return size > 10
    }
}
