/*
 * Shows one line of lyrics, ellipsized at the end and chosen by playback time. Loading a file or
 * text resets the view, parses it with LyricParser and shows its first line. setCurrentTimeMillis
 * then replaces the text with the line playing at that time. Until any lyric is loaded, and after
 * a full reset, a default hint string is shown.
 */
package com.bytedance.auto.lite20.uishell.ui.lyric

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

import com.bytedance.auto.lite20.uishell.R
import com.bytedance.auto.lite20.uishell.util.LyricParser

import java.io.File

class SingleLineLyricView(
    ctx: Context, attributeSet: AttributeSet
) : AppCompatTextView(ctx, attributeSet), ILyricView {

    override var currentLyricId = ""
    private var mLyricInfo: ILyricView.LyricInfo? = null

    init {
        isSingleLine = true
        text = resources.getString(R.string.lyric_default_hint)
        ellipsize = TextUtils.TruncateAt.END
    }

    private fun getFirstLineLyric() = mLyricInfo?.songLines?.takeIf { it.isNotEmpty() }?.get(0)?.content ?: ""

    // Last line whose start is not after the progress; null if none has started yet
    private fun getPlayingLyricByProgress(progress: Long): String? {
        // Example: with starts of 0, 5000 and 9000 and a progress of 6000, the 5000 line is
        // returned; a missing lyric or line list yields an empty string instead of null.
        mLyricInfo?.songLines?.let { lines ->
            for (i in lines.size - 1 downTo 0) {
                val info = mLyricInfo?.songLines?.get(i)
                if (info != null && progress >= info.start) {
                    return info.content
                }
            }
            return null
        }
        return ""
    }

    override fun asView(): SingleLineLyricView {
        return this
    }

    override fun hasLyric(): Boolean {
        return mLyricInfo != null
    }

    override fun reset(keepLyric: Boolean) {
        // The lyric is cleared before the first line is read, so a full reset shows the hint.
        if (!keepLyric) {
            mLyricInfo = null
        }
        text = getFirstLineLyric().takeIf { it.isNotEmpty() } ?: resources.getString(R.string.lyric_default_hint)
    }

    override fun setCurrentTimeMillis(millis: Long, force: Boolean) {
        if (!hasLyric()) {
            return
        }
        // Before the first line's start time the getter returns null and the first line is shown
        // anyway; with no lines at all the text becomes empty.
        text = getPlayingLyricByProgress(millis) ?: getFirstLineLyric()
    }

    override fun setDefaultLyricColor(color: Int) {
    }

    override fun setHighlightLyricColor(color: Int) {
    }

    override fun setLyricFile(id: String, file: File) {
        // A missing file leaves the current lyric and text untouched.
        if (!file.exists()) {
            return
        }
        reset()
        mLyricInfo = LyricParser.parse(file)
        currentLyricId = id
        // If parsing yields no lines, the hint set by reset stays.
        if (getFirstLineLyric().isNotEmpty()) {
            text = getFirstLineLyric()
        }
    }

    override fun setLyricText(id: String, text: String?) {
        if (text == null) {
            return
        }
        reset()
        mLyricInfo = LyricParser.parse(text)
        currentLyricId = id
        if (getFirstLineLyric().isNotEmpty()) {
            this.text = getFirstLineLyric()
        }
    }
}
