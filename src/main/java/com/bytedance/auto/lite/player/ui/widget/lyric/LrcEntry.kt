package com.bytedance.auto.lite.player.ui.widget.lyric

/**
 * One lyric line: its start time in milliseconds and its text.
 */
data class LrcEntry(val time: Long, val text: String) : Comparable<LrcEntry> {
    override fun compareTo(other: LrcEntry): Int = time.compareTo(other.time)
}
