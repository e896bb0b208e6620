package com.ss.android.ugc.aweme.simreporterdt

/**
 * Keeps five key-to-Boolean entries; a sixth new key evicts the first-inserted one.
 */
class VideoHasRendered: LinkedHashMap<String, Boolean>() {
    override fun removeEldestEntry(eldest: MutableMap.MutableEntry<String, Boolean>): Boolean {
        return size > 5
    }
}
