/*
 * Maps keys to Long values, keeping ten; an eleventh new key evicts the first-inserted.
 */
package com.ss.android.ugc.aweme.simreporterdt

class SeekStartTimePoints: LinkedHashMap<String, Long>() {
    override fun removeEldestEntry(eldest: MutableMap.MutableEntry<String, Long>): Boolean {
        return size > 10
    }
}
