/*
 * Builds StaticLayouts that mirror how a comment TextView would lay out its text, then uses them
 * to decide whether a comment is long and where to cut it. On API 23 and above, buildCommentLayout
 * copies the view's settings into a TextViewParams and lays out the comment's emoji-processed text
 * at the given width; below that it builds a plain StaticLayout from the raw string.
 * checkLongCommentFolding and buildLayoutAndGetTruncatedText feed that layout to getTruncatedText,
 * which drops characters from the end of the last allowed line so a suffix fits.
 * setCommentViewHolderParam writes the results into the comment's commentViewHolderParam; once
 * isLongComment is set there, later checks skip the comment.
 */
package com.bytedance.awemeopen.biz.carplay.comment.util

import android.content.Context
import android.os.Build
import android.text.Layout
import android.text.Layout.Alignment
import android.text.SpannableString
import android.text.StaticLayout
import android.text.TextPaint
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.TextView

import com.bytedance.awemeopen.biz.carplay.R
import com.bytedance.awemeopen.biz.carplay.base.emoji.EmojiViewHelper
import com.bytedance.awemeopen.biz.carplay.base.view.image.EmojiSpan
import com.bytedance.awemeopen.biz.carplay.base.view.textview.MentionTextView
import com.bytedance.awemeopen.bizmodels.comment.Comment

import kotlin.math.max
import kotlin.math.roundToInt

object TextMeasurementUtil {

    /**
     * Number of lines a comment may show before setCommentViewHolderParam marks it as long.
     */
    private const val LINE_LIMIT = 5

    /**
     * Returns null when any argument is null or the width is not positive. A comment holder can
     * therefore read null either as "no layout" or as "invalid input".
     */
    @JvmStatic
    fun buildCommentLayout(
        comment: Comment?,
        textView: TextView?,
        content: String?,
        availableWidth: Int,
        emojiSize: Float
    ): StaticLayout? {
        comment ?: return null
        textView ?: return null
        content ?: return null
        if (availableWidth <= 0) return null

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val textViewParams = TextViewParams(comment.commentType, textView)
            // Overrides the width copied from the view, which is 0 for a view that has not been
            // measured yet, so the layout wraps at the caller's width.
            textViewParams.width = availableWidth

            val emojiCount = EmojiViewHelper.checkEmoji2(
                textView.context,
                content,
                textViewParams.lineHeight
            )

            // Converts emojiSize from dp to whole pixels, so each emoji span is measured at the
            // same on-screen size as elsewhere.
            val dp = textView.context.resources.displayMetrics
            val emojiWidth = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                emojiSize,
                dp
            ).toInt()
            // On this path the layout text is the spannable built from the emoji count and the
            // comment's textExtra, not the content string itself.
            val spannableString = MentionTextView.setTextExtraList4Optimize(
                emojiCount,
                comment.textExtra,
                null,
                0,
                emojiWidth,
                false,
                true
            )

            // StaticLayout.Builder exists only from API 23, which is why this path is guarded by
            // the M check above.
            return textViewParams.buildStaticLayout(spannableString)
        } else {
            // This fallback keeps no spans, so emoji are laid out as raw characters.
            val layout = StaticLayout(
                content,
                textView.paint,
                availableWidth,
                getLayoutAlignment(textView),
                textView.lineSpacingMultiplier,
                textView.lineSpacingExtra,
                textView.includeFontPadding
            )
            return layout
        }
    }

    /**
     *  计算评论折叠后的截断文案
     * */
    @JvmStatic
    fun buildLayoutAndGetTruncatedText(
        comment: Comment?, lineLimit: Int, textView: TextView?, content: String?,
        availableWidth: Int, fullEllipsizeText: String?,
        widthAdjustment: Float, emojiSize: Float
    ): String? {
        val layout = buildCommentLayout(
            comment,
            textView,
            content,
            availableWidth,
            emojiSize
        ) ?: return null

        // Returns null both when the layout cannot be built and when the text already fits in
        // lineLimit lines. Callers cannot tell these two cases apart.
        return if (layout.lineCount > lineLimit) {
            getTruncatedText(
                textView, layout, content, availableWidth,
                widthAdjustment, lineLimit, fullEllipsizeText
            )
        } else {
            null
        }
    }

    /**
     * Returns true only for text with no newline and fewer than 60 characters. For example, a
     * 59-character single line is skipped, while a 20-character text with a line break is still
     * measured. Null counts as length 0 and is skipped.
     */
    private fun canSkipLongCheck(content: String?): Boolean {
        if (content != null && content.contains("\n")) return false

        return (content?.length ?: 0) < 60
    }


    /**
     * Any textAlignment not listed here, and any other horizontal gravity, falls back to
     * ALIGN_NORMAL.
     */
    private fun getLayoutAlignment(textView: TextView): Alignment {
        var alignment: Alignment = Alignment.ALIGN_NORMAL
        val textAlignment = textView.textAlignment
        val gravity = textView.gravity
        when (textAlignment) {
            View.TEXT_ALIGNMENT_GRAVITY -> {
                val horizontalGravity = gravity and Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK
                if (horizontalGravity == Gravity.CENTER_HORIZONTAL) {
                    alignment = Alignment.ALIGN_CENTER
                } else if (horizontalGravity == Gravity.START) {
                    alignment = Alignment.ALIGN_NORMAL
                } else if (horizontalGravity == Gravity.END) {
                    alignment = Alignment.ALIGN_OPPOSITE
                }
            }
            View.TEXT_ALIGNMENT_TEXT_START -> {
                alignment = Alignment.ALIGN_NORMAL
            }
            View.TEXT_ALIGNMENT_TEXT_END -> {
                alignment = Alignment.ALIGN_OPPOSITE
            }
            View.TEXT_ALIGNMENT_CENTER -> {
                alignment = Alignment.ALIGN_CENTER
            }
        }
        return alignment
    }

    /**
     * Returns the text up to the end of line lineLimit, shortened just enough that the suffix
     * fits, followed by fullEllipsizeText. lineLimit must be at least 1 and below
     * layout.lineCount, because getLineEnd reads line lineLimit - 1.
     */
    @JvmStatic
    fun getTruncatedText(
        textView: TextView?, layout: Layout?, content: String?,
        maxWidth: Int, widthAdjustment: Float, lineLimit: Int, fullEllipsizeText: String?
    ): String? {

        textView ?: return null
        layout ?: return null
        content ?: return null

        val lineEnd = layout.getLineEnd(lineLimit - 1)
        var maxCutOffPos = 1
        if (lineEnd > 0) {
            // This is how far the last kept line plus the suffix allowance would go past maxWidth.
            // For example, a right edge of 300 px plus 40 px against 320 px gives 20 px to remove.
            val maxCutOffDistance = layout.getLineRight(lineLimit - 1) +
                    widthAdjustment - maxWidth
            if (maxCutOffDistance > 0) {
                // The tail grows one character at a time from lineEnd. With 8 px characters and 20
                // px to remove, tails of 1 and 2 characters are too narrow, and 3 characters (24
                // px) ends the loop with a cut of 3.
                while (true) {
                    val cutOffStart = lineEnd - maxCutOffPos
                    // If even the whole prefix is too narrow, maxCutOffPos exceeds lineEnd, and
                    // textEnd below clamps to 0, leaving only the suffix.
                    if (cutOffStart < 0) {
                        break
                    }
                    val truncatedText = content.subSequence(cutOffStart, lineEnd)
                    val truncatedTextWidth =
                        Layout.getDesiredWidth(truncatedText, textView.paint)
                    if (truncatedTextWidth >= maxCutOffDistance) {
                        // Widens the cut so it never ends in the middle of an emoji span.
                        maxCutOffPos += skipEmojiSpan(layout, lineEnd, maxCutOffPos)
                        break
                    }
                    maxCutOffPos++
                }
            } else {
                // When the suffix fits, the line is kept whole. The one exception is a line ending
                // in '\n' inside content: only that newline is dropped. The range check comes
                // first, so content is never indexed past its end.
                if ((lineEnd in (content.length + 1)..Int.MAX_VALUE)
                    || (content[lineEnd - 1] != '\n')
                ) {
                    maxCutOffPos = 0
                }
            }
        } else {
            maxCutOffPos = 0
        }
        // The max guards the case where the cut is longer than the line end.
        val textEnd = max(0, lineEnd - maxCutOffPos)
        val finalEllipsizeText = content.subSequence(0, textEnd)
        val fullEllipsizeSuffix = fullEllipsizeText ?: ""
        return "$finalEllipsizeText$fullEllipsizeSuffix"
    }

    /**
     * If the cut position falls inside an EmojiSpan of the layout's text, returns the distance
     * back to that span's start; otherwise it returns 0. For example, with a span over 10..12 and
     * a cut at 11, it returns 1, moving the cut to 10. Only the first matching span counts.
     */
    private fun skipEmojiSpan(layout: Layout?, lineEnd: Int, maxCutOffPos: Int): Int {
        val spannableString = layout?.text as? SpannableString

        var skipCutOffPos = 0
        spannableString ?: return skipCutOffPos;

        val emojiSpans = spannableString.getSpans(0, lineEnd, EmojiSpan::class.java)
            ?: return skipCutOffPos

        val cutOffPos = lineEnd - maxCutOffPos
        for (emojiSpan in emojiSpans) {
            val spanStart = spannableString.getSpanStart(emojiSpan)
            val spanEnd = spannableString.getSpanEnd(emojiSpan)
            if (spanStart <= cutOffPos && cutOffPos < spanEnd) {
                skipCutOffPos = cutOffPos - spanStart
                break
            }
        }

        return skipCutOffPos
    }

    /**
     * Measures a comment once: it returns early if isLongComment has already been set, or if the
     * text is short enough to skip.
     */
    fun checkLongCommentFolding(
        context: Context,
        comment: Comment?,
        charSequence: String?,
        textView: TextView?,
        availableWidth: Int,
        widthAdjustment: Float,
        emojiSize: Float
    ) {
        comment ?: return
        charSequence ?: return
        textView ?: return

        val commentViewHolderParam = comment.commentViewHolderParam

        if (commentViewHolderParam?.isLongComment != null) {
            return
        }

        // Skipped comments keep isLongComment as null, so the check runs again the next time they
        // are bound.
        if (canSkipLongCheck(charSequence)) {
            return
        }
        val layout = buildCommentLayout(
            comment,
            textView,
            charSequence,
            availableWidth,
            emojiSize
        )
            ?: return

        setCommentViewHolderParam(
            context, comment, charSequence,
            textView, availableWidth, widthAdjustment, layout
        )
    }

    /**
     * Every write below goes through commentViewHolderParam, so a comment without that object is
     * left unchanged.
     */
    fun setCommentViewHolderParam(
        context: Context,
        comment: Comment?,
        charSequence: String?,
        textView: TextView?,
        availableWidth: Int,
        widthAdjustment: Float,
        layout: Layout?
    ) {
        comment ?: return
        charSequence ?: return
        textView ?: return
        layout ?: return

        val lineCount = layout.lineCount
        // Only comments with more than LINE_LIMIT lines count as long. For these it stores the cut
        // text, the single-line flag and the folded state.
        if (lineCount > LINE_LIMIT) {
            val paint = TextPaint()
            paint.textSize = context.resources.getDimension(R.dimen.dimen_standard_sp_15)
            // Uses a fixed 15sp paint, independent of the view's own paint, to measure a space
            // followed by the fold label.
            val dotWidth = paint.measureText(" ${getFOLD_TEXT()}")
            val lastLineWidth = layout.getLineRight(layout.lineCount - 1) + dotWidth
            val lastLineWidthInt = lastLineWidth.roundToInt()

            // True when the full layout's last line plus the fold label would reach
            // availableWidth. For example, 290 px plus 40 px against 320 px gives true.
            val hasTransitionTextFolded =
                lastLineWidthInt >= availableWidth
            comment.commentViewHolderParam?.let {
                it.truncatedText = getTruncatedText(
                    textView, layout, charSequence, availableWidth,
                    widthAdjustment, LINE_LIMIT, getFULL_ELLIPSIZE()
                )
                it.isLongComment = true
                it.singleLineFold = hasTransitionTextFolded
            }
            comment.commentViewHolderParam?.let {
                var folded = it.forceFolded
                // forceFolded wins when it is set. Otherwise a comment is folded only when fakeId
                // is empty.
                if (folded == null) {
                    folded = TextUtils.isEmpty(comment.fakeId)
                }
                it.folded = folded
            }
        } else {
            comment.commentViewHolderParam?.let {
                it.isLongComment = false
            }

        }
    }
}
