/*
 * Contract for views that show song lyrics: callers hand in a lyric file or text under an id, then
 * drive the display by playback time and colours. Optional features default to no-ops, and
 * LyricInfo and LineInfo hold parsed lyric metadata and timed lines.
 */
package com.bytedance.auto.lite20.uishell.ui.lyric

import android.view.View

import java.io.File

interface ILyricView {
    fun asView(): View
    val currentLyricId: String
    fun setLyricFile(id: String, file: File)
    fun setLyricText(id: String, text: String?)
    fun hasLyric(): Boolean
    fun reset(keepLyric: Boolean = false)
    fun setCurrentTimeMillis(millis: Long, force: Boolean = false)
    fun setDefaultLyricColor(color: Int)
    fun setHighlightLyricColor(color: Int)
    fun enableLyricScrollAnimator(enabled: Boolean) {}
    fun hideIndicator() {}
    fun setOnPlayerClickListener(callback: OnPlayerCallback) {}

    interface OnPlayerCallback {
        fun onPlayerClicked(position: Long)
        fun retrievePlayerProgress(): Long
    }

    /**
     * start is compared against playback milliseconds.
     */
    data class LineInfo(var content: String, var start: Long = 0)

    class LyricInfo {
        var songTitle: String? = null
        var songArtist: String? = null
        var songAlbum: String? = null
        var songOffset: Long = 0
        var songLines: MutableList<LineInfo>? = null
    }
}
