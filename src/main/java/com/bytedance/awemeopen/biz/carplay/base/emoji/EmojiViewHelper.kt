/*
 * Turns bracketed tokens in text into image spans when EmojiResHelper has a drawable id for them,
 * and leaves unknown tokens as plain text. checkEmoji2 works on a copy of any CharSequence and
 * returns it only when the emoji spans would change, sizing images to a given height while keeping
 * their aspect ratio. checkEmoji rewrites a TextView's text in place with square images one line
 * tall. getEmojiNum and getValidEmojisStr count or list tokens without creating spans.
 */
package com.bytedance.awemeopen.biz.carplay.base.emoji

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.widget.TextView

import com.bytedance.awemeopen.biz.carplay.base.view.image.EmojiSpan

import java.util.regex.Pattern

object EmojiViewHelper {
    /**
     * Matches '[' then one or more non-bracket characters then ']'; in "a[[b]c" the only match is
     * "[b]", from 2 to 5.
     */
    private val EMOJI_PATTERN: Pattern = Pattern.compile("(\\[)([^\\[\\]]+)(])")

    @JvmStatic
    fun checkEmoji2(context: Context, charSequence: CharSequence, imgSize: Int): CharSequence {
        val spannableString = SpannableString(charSequence)
        // The copy keeps any spans the input already had, so an unchanged input is returned as is
        // and only a changed one is rebuilt; text with no known tokens also comes back unchanged,
        // spans and all.
        if (isSpanChanged(context, charSequence, spannableString)) {
            matchEmoji(context, imgSize, charSequence, spannableString, null)
            return spannableString
        }
        return charSequence
    }

    // Removes existing emoji spans and reports whether they differ from the emojis found in the text.
    private fun isSpanChanged(
        context: Context,
        charSequence: CharSequence,
        spannableString: SpannableString
    ): Boolean {
        val validEmojisStr = getValidEmojisStr(context, charSequence.toString())
        val size = validEmojisStr.size
        if (TextUtils.isEmpty(charSequence) || size <= 0) {
            return false
        }
        val spans =
            spannableString.getSpans(0, spannableString.length, EmojiSpan::class.java)
        if (spans == null || spans.isEmpty()) {
            return true
        }
        // A different count marks a change at once; otherwise each old span's text is compared
        // with the token at the same index. Every old span is removed either way, so the copy is
        // bare when true comes back.
        var changed = spans.size != size
        for (i in spans.indices) {
            spannableString.removeSpan(spans[i])
            if (i < size && !changed && !TextUtils.equals(
                    spans[i].text,
                    validEmojisStr[i]
                )
            ) {
                changed = true
            }
        }
        return changed
    }

    private fun matchEmoji(
        context: Context,
        imgSize: Int,
        charSequence: CharSequence,
        spannableString: SpannableString,
        emojiFindListener: IEmojiFindListener?
    ) {
        val instance = EmojiResHelper.getInstance(context)
        val matcher = EMOJI_PATTERN.matcher(charSequence)
        while (matcher.find()) {
            val start = matcher.start()
            val end = matcher.end()
            val group = matcher.group()
            val idByText = instance.getIdByText(group)
            if (idByText > 0) {
                val drawable = context.resources.getDrawable(idByText)
                // Keeps the aspect ratio: a 40x20 drawable with imgSize 30 gets ratio 2.0 and
                // bounds 60x30, since the +0.5f makes toInt round 60.5 to the nearest pixel
                // instead of rounding down.
                val ratio = (drawable.intrinsicWidth + 0.0f) / drawable.intrinsicHeight
                drawable.setBounds(0, 0, (imgSize * ratio + 0.5f).toInt(), imgSize)
                // The span covers the whole token, brackets included; its length end - start is 3
                // for "[b]".
                spannableString.setSpan(
                    EmojiSpan(
                        drawable,
                        end - start,
                        group,
                        "EmojiViewHelper-checkEmoji"
                    ),
                    start,
                    end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // Reported only for tokens that got a span; checkEmoji2 passes no listener.
                emojiFindListener?.onEmojiFind(start, end)
            }
        }
    }

    /**
     * Unlike checkEmoji2, always replaces the TextView's text, first stripping every emoji span
     * and then re-adding spans for the known tokens it finds.
     */
    fun checkEmoji(textView: TextView) {
        val text = textView.text
        val spannableString = SpannableString(text)
        for (emojiSpan in spannableString.getSpans(
            0,
            text.length,
            EmojiSpan::class.java
        )) {
            spannableString.removeSpan(emojiSpan)
        }
        val instance = EmojiResHelper.getInstance(textView.context)
        val matcher = EMOJI_PATTERN.matcher(text)
        while (matcher.find()) {
            val start = matcher.start()
            val end = matcher.end()
            val group = matcher.group()
            val idByText = instance.getIdByText(group)
            if (idByText > 0) {
                val lineHeight = textView.lineHeight
                val drawable = textView.resources.getDrawable(idByText)
                // Square bounds one line high, so the drawable's own aspect ratio is not kept.
                drawable.setBounds(0, 0, lineHeight, lineHeight)
                val newSpan = EmojiSpan(
                    drawable,
                    end - start,
                    group,
                    "EmojiViewHelper-checkEmoji"
                )
                if (start < end) {
                    spannableString.setSpan(newSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
        }
        textView.text = spannableString
    }

    /**
     * Counts every bracketed token, including ones with no known drawable, so it can exceed
     * getValidEmojisStr(...).size; null or empty input gives 0.
     */
    fun getEmojiNum(charSequence: String?): Int {
        var count = 0
        if (TextUtils.isEmpty(charSequence)) {
            return 0
        }
        val matcher = EMOJI_PATTERN.matcher(charSequence)
        while (matcher.find()) {
            count++
        }
        return count
    }

    /**
     * Keeps only tokens that resolve to a resource id, in text order, duplicates included. Empty input
     * gives a new empty list.
     */
    fun getValidEmojisStr(context: Context, charSequence: String): MutableList<String> {
        if (!TextUtils.isEmpty(charSequence)) {
            val instance = EmojiResHelper.getInstance(context)
            val validEmojis = ArrayList<String>()
            val matcher = EMOJI_PATTERN.matcher(charSequence)
            while (matcher.find()) {
                val group = matcher.group()
                if (instance.getIdByText(group) > 0) {
                    validEmojis.add(group)
                }
            }
            return validEmojis
        }
        return ArrayList()
    }

    private const val FORMAT = "(\\[)([^\\[\\]]+)(])"

    interface IEmojiFindListener {
        fun onEmojiFind(start: Int, end: Int)
    }

    interface IEmojiResInterceptor {
        fun intercept(emojiText: String?): Drawable?
    }
}
