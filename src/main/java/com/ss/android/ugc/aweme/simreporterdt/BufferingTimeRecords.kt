/*
 * Holds a Long list per key; inserting a sixth key evicts the earliest-inserted key.
 */
package com.ss.android.ugc.aweme.simreporterdt

class BufferingTimeRecords: LinkedHashMap<String, MutableList<Long>>() {
    override fun removeEldestEntry(eldest: MutableMap.MutableEntry<String, MutableList<Long>>): Boolean {
        return size > 5
    }
}
