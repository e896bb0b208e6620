/*
 * Holds a Long list per key, capped at five keys; a sixth new key evicts the oldest.
 */
package com.ss.android.ugc.aweme.simreporterdt

class PausedTimeRecords: LinkedHashMap<String, MutableList<Long>>() {
    override fun removeEldestEntry(eldest: MutableMap.MutableEntry<String, MutableList<Long>>): Boolean {
        return size > 5
    }
}
