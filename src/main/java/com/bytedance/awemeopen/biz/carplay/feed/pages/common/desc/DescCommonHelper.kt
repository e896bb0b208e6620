/*
 * Helpers for showing a video description in a MentionTextView: the line limit by screen
 * orientation, the suffix text shown when the text is cut off, whitespace cleanup and hashtag or
 * mention spans. Text cleanup works on SpannableStringBuilder copies so that existing spans are
 * kept. setTextExtraList gets its spans through getTextExtraStructs, which reads them from
 * ForwardSpanUtils and turns off clicks on type-5 entries before the view receives them.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.common.desc

import android.content.Context
import android.text.SpannableStringBuilder
import com.bytedance.awemeopen.biz.carplay.R
import com.bytedance.awemeopen.biz.carplay.base.utils.ScreenUtils
import com.bytedance.awemeopen.biz.carplay.base.view.textview.MentionTextView
import com.bytedance.awemeopen.bizmodels.feed.Aweme
import com.bytedance.awemeopen.bizmodels.feed.video.TextExtraStruct

object DescCommonHelper {

    fun isShowFullDescSupported(): Boolean {
        return true
    }

    /**
     * Returns 4 lines in portrait and 2 otherwise; the aweme argument does not affect the result.
     */
    fun getMaxLines(aweme: Aweme, context: Context): Int {
        return if (ScreenUtils.isVerticalScreen(context)) {
            4
        } else {
            2
        }
    }

    fun getEndTextWhenTruncated(context: Context): String {
        return context.getString(R.string.aoc_feed_video_show_full_desc)
    }

    /**
     * Strips trailing line breaks one at a time from a span-keeping copy, so "a\n\n" becomes "a";
     * line breaks inside the text stay.
     */
    fun removeSuffixForFeedLine(text: CharSequence): CharSequence {
        if (text.isEmpty()) return text
        return SpannableStringBuilder(text).apply {
            while (this.isNotEmpty() && this.last() == '\n') {
                replace(this.length - 1, length, "")
            }
        }
    }

    fun filterLinefeed(content: String?): String? {
        // Turns each run of two or more line breaks into one, so "a\n\n\nb" becomes "a\nb"; null
        // input gives null.
        return content?.replace("\n{2,}".toRegex(), "\n")
    }

    fun setTextExtraList(aweme: Aweme?, descView: MentionTextView): List<TextExtraStruct>? {
        if (aweme == null) {
            return null
        }
        val textExtraList = getTextExtraStructs(aweme)
        // The clickability check looks at aweme.textExtra, not at the list built above; hashtag
        // clicks and enhancement are turned on only when that list exists and has no null entries.
        aweme.textExtra?.let { textExtraList ->
            if (textExtraList.all { item: TextExtraStruct? -> item != null }) {
                descView.setIsHashTagClickable(true)
                descView.setIsHashTagEnhance(true)
            }
        }
        // The filter accepts every struct, so the view gets the whole list.
        descView.setTextExtraList(textExtraList, object : MentionTextView.ITextExtraStructFilter {
            override fun filter(struct: TextExtraStruct?): Boolean {
                return true
            }
        })
        return textExtraList
    }

    fun trimText(desc: CharSequence): CharSequence {
        val ssb = SpannableStringBuilder(desc)
        // Each line break or tab becomes a single space in place, which keeps the length and the
        // span positions the same.
        for (i in 0 until ssb.length) {
            if (ssb[i] == '\n' || ssb[i] == '\t') {
                ssb.replace(i, i + 1, " ")
            }
        }
        // Collapsed reference text: wherever it differs from ssb at a space, ssb drops spaces
        // until the two line up again.
        val trimDesc = trim(trim(desc))
        for (i in trimDesc.indices) {
            while (ssb[i] == ' ' && trimDesc[i] != ssb[i]) {
                ssb.replace(i, i + 1, "")
            }
        }
        return ssb
    }

    // Collapses runs of tabs, spaces and line breaks into a single space.
    private fun trim(sequence: CharSequence): CharSequence {
        return sequence.replace("(\t+)|( +\n)| +|\n+".toRegex(), " ")
    }

    private fun getTextExtraStructs(aweme: Aweme): List<TextExtraStruct>? {
        val textExtraList = ForwardSpanUtils.getTextExtraStructsNoForward(aweme)
        if (textExtraList != null && !textExtraList.isEmpty()) {
            for (textExtra: TextExtraStruct? in textExtraList) {
                // Type-5 entries are set to not clickable; this changes the struct objects
                // themselves, not copies.
                if (textExtra != null && textExtra.type == 5) {
                    textExtra.isClickable = false
                }
            }
        }
        return textExtraList
    }
}
