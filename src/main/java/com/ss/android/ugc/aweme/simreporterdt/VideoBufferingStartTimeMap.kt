/*
 * Keeps at most ten key-to-Long entries; adding an eleventh drops the earliest-inserted key.
 */
package com.ss.android.ugc.aweme.simreporterdt

class VideoBufferingStartTimeMap: LinkedHashMap<String, Long>() {
    override fun removeEldestEntry(eldest: MutableMap.MutableEntry<String, Long>): Boolean {
        return size > 10
    }
}
