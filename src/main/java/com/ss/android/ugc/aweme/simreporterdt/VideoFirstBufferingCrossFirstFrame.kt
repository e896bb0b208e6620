/*
 * Maps keys to Boolean flags in insertion order; a sixth new key drops the first one.
 */
package com.ss.android.ugc.aweme.simreporterdt

class VideoFirstBufferingCrossFirstFrame: java.util.LinkedHashMap<String, Boolean>() {
    override fun removeEldestEntry(eldest: MutableMap.MutableEntry<String, Boolean>): Boolean {
        return size > 5
    }
}
