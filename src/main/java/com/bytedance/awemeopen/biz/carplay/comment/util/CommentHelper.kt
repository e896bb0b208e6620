/*
 * Builds the string shown for a comment, and a matching list of TextExtraStruct spans whose
 * offsets must line up with that string. The string is the full or truncated text, an optional
 * time, an optional fold label and a tag suffix, in that order. getDisplayText and
 * getDisplayTextExtra work out positions separately, so any change to separators or label lengths
 * in one must be mirrored in the other. The labels are read from application resources on each
 * call. The time text is cached on the comment in timeFormat.
 */
package com.bytedance.awemeopen.biz.carplay.comment.util

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import com.bytedance.awemeopen.biz.carplay.R
import com.bytedance.awemeopen.biz.carplay.base.utils.TimeUtils
import com.bytedance.awemeopen.bizmodels.comment.Comment
import com.bytedance.awemeopen.bizmodels.feed.video.TextExtraStruct
import com.bytedance.awemeopen.infra.base.context.AoContext

/**
 * Placed before the expand label in getFULL_ELLIPSIZE, so its four characters count toward the
 * point where spans on truncated text are cut off.
 */
const val ELLIPSIZE = "... "

private var SPAN_SIZE: Float = 0F
// 收起的文案
private var FOLD_TEXT: String = ""

// 展开全文的文案
private var ELLIPSIZE_TEXT: String = ""
// 全文截断符
private var FULL_ELLIPSIZE = ""

private fun Comment.hasNamePrefix(): Boolean {
    return !TextUtils.isEmpty(replyToUserName) &&
            !TextUtils.isEmpty(replyToReplyId) &&
            !TextUtils.equals(replyToReplyId, "0") &&
            aliasAweme == null &&
            !isTranslated
}

fun Comment.hasTextExtra(): Boolean {
    return true
}

/**
 * Appends only when commentViewHolderParam exists and isFolded is exactly false; a null param or a
 * null flag adds nothing. Both separators are one character long, which is what addFoldSpan's end
 * offset assumes.
 */
fun Comment.appendFoldText(builder: StringBuilder) {
    if (commentViewHolderParam?.isFolded != false) {
        return
    }
    val splitString = if (commentViewHolderParam?.singleLineFold == true) {
        "\n"
    } else {
        " "
    }
    builder.append("$splitString${getFOLD_TEXT()}")
}

fun getFOLD_TEXT(): String {
    return AoContext.getApplication().resources.getString(R.string.aoc_comment_collapse)
}

fun setFOLD_TEXT(value: String) {
    FOLD_TEXT = value
}

fun getELLIPSIZE_TEXT(): String {
    return AoContext.getApplication().resources.getString(R.string.aoc_comment_expand)
}

fun setELLIPSIZE_TEXT(value: String) {
    ELLIPSIZE_TEXT = value
}

/**
 * The full tail expected at the end of truncated text; for example, a four-character expand label
 * gives a length of 8.
 */
fun getFULL_ELLIPSIZE(): String {
    return "$ELLIPSIZE${getELLIPSIZE_TEXT()}"
}

fun setFULL_ELLIPSIZE(value: String) {
    FULL_ELLIPSIZE = value
}

@SuppressLint("ResourceType")
fun getSPAN_SIZE(): Float {
    // The fraction resource is read as a string and parsed, so a value that does not parse as a
    // float makes toFloat throw NumberFormatException.
    return AoContext.getApplication().resources.getString(R.fraction.aoc_span_size).toFloat()
}

fun setSPAN_SIZE(value: Float) {
    SPAN_SIZE = value
}

fun Comment.getTopTagStr(): String {
    return ""
}

/**
 * Returns an empty string when withTopTag is false; otherwise returns a space followed by
 * getTopTagStr().
 */
private fun Comment.getContentTagsText(withTopTag: Boolean): String {

    return buildString {
        if (withTopTag) {
            append(" ")
            append(getTopTagStr())
        }
    }
}

@JvmOverloads
fun Comment.getTextWithGifEmojiDetailTail(displayText: String = text ?: ""): String {
    return buildString {
        append(displayText)
        if (emoji != null) {
            append(" ")
        }
    }
}

@SuppressLint("StringFormatInvalid")
@JvmOverloads
fun Comment.getDisplayText(
    withTime: Boolean = true,
    withTags: Boolean = false,
    newLine: Boolean = false
): String {
    // Truncated text is used only when the comment is folded and truncatedText is set; otherwise
    // the full text is used, and a null becomes an empty string.
    var content = if (commentViewHolderParam?.isFolded == true) {
        if (commentViewHolderParam?.truncatedText != null) {
            commentViewHolderParam?.truncatedText
        } else {
            text
        }
    } else {
        text
    }
    if (content == null) {
        content = ""
    }
    return buildString {
        append(content)
        if (withTime) {
            // Both choices add one character, so the " " plus time length counted in
            // getDisplayTextExtra stays correct whether or not newLine is set.
            if (newLine) {
                append("\n")
            } else {
                append(" ")
            }
            append(getTimeDesc())
        }
        appendFoldText(this)
        append(getContentTagsText(withTags))
    }
}

@SuppressLint("StringFormatInvalid")
@JvmOverloads
fun Comment.getDisplayTextExtra(
    context: Context,
    withTime: Boolean,
    withTags: Boolean,
    newLine: Boolean = false
): List<TextExtraStruct> {
    // isExpand holds isFolded, so true here means the truncated form is shown.
    val isExpand = commentViewHolderParam?.isFolded
    val truncatedText = commentViewHolderParam?.truncatedText
    val textExtras = mutableListOf<TextExtraStruct>()
    if (this.textExtra != null) {
        this.textExtra?.forEach {
            // Each entry is cloned before its end may be shortened below.
            val textExtraItem = it.clone()
            if (isExpand == true) {
                // 折叠状态，动态插入一个span，把这个span之外的 textExtra去掉
                val dynamicTextSpanIndex =
                    if (truncatedText != null) truncatedText.length - getFULL_ELLIPSIZE().length else Int.MAX_VALUE
                // For example, truncatedText of length 50 with an 8-character tail gives a cut-off
                // index of 42. A span starting at 45 is dropped, and a span from 40 to 46 is cut
                // to 40 to 42. If the comment is folded but has no truncatedText, the index is
                // Int.MAX_VALUE and nothing is cut.
                if (textExtraItem.start >= dynamicTextSpanIndex) {
                    return@forEach
                }
                if (textExtraItem.end >= dynamicTextSpanIndex) {
                    textExtraItem.end = dynamicTextSpanIndex
                }
            }
            textExtras.add(textExtraItem)
        }
    }

    // 折叠和展开全文两个span都在这里处理
    var inertSpanStartPosition = if (isExpand == true) {
        // Tail spans anchor at the end of the shown text: truncatedText when folded, the full text
        // plus any time otherwise.
        if (truncatedText != null) truncatedText.length else 0
    } else {
        (text?.length ?: 0) + if (withTime) " ${getTimeDesc()}".length else 0
    }

    // 插入展开全文span逻辑，位置要放到省略号后面
    if (isExpand == true && truncatedText != null) {
        inertSpanStartPosition = addExtendMoreSpan(
            this,
            context,
            textExtras,
            inertSpanStartPosition
        )
    }

    // 插入收起span逻辑，展开时，位置放到content后面
    if (isExpand == false) {
        // Added only when isFolded is exactly false. A null param adds neither tail span.
        addFoldSpan(
            this,
            context,
            textExtras,
            inertSpanStartPosition
        )
    }

    return textExtras
}

fun Comment.getTimeDesc(): String? {
    // Formats the time once and stores it in timeFormat; it is formatted again only while
    // timeFormat is empty or null.
    if (TextUtils.isEmpty(timeFormat)) {
        timeFormat = getTimeDescReal()
    }
    return timeFormat
}

fun Comment.getTimeDescReal(): String {
    // createTime is taken as seconds. It is widened to Long before the multiplication by 1000, so
    // the millisecond value cannot overflow Int.
    return TimeUtils.formatCreateTimeDesc(
        AoContext.getApplication(),
        createTime.toLong() * 1000L
    )
}

private fun addExtendMoreSpan(
    comment: Comment,
    context: Context,
    textExtras: MutableList<TextExtraStruct>,
    inertSpanStartPosition: Int,
): Int {

    val textColor = context.resources.getColor(R.color.color_text_3)
    val expandTextStruct = TextExtraStruct().apply {
        type = 65281
        customSpan = ExtendFoldSpan(
            context.resources.getDimension(R.dimen.dimen_standard_sp_15),
            textColor,
            comment.commentViewHolderParam?.onSpanClick
        )
        // Covers the last label-length characters of truncatedText. For example, a length of 50
        // and a four-character label give a span from 46 to 50.
        start = inertSpanStartPosition - getELLIPSIZE_TEXT().length
        end = inertSpanStartPosition
    }

    textExtras.add(expandTextStruct)
    return expandTextStruct.end
}

private fun addFoldSpan(
    comment: Comment,
    context: Context,
    textExtras: MutableList<TextExtraStruct>,
    inertSpanStartPosition: Int,
): Int {

    val textColor = context.resources.getColor(R.color.color_text_3)
    val expandTextStruct = TextExtraStruct().apply {
        type = 65281
        customSpan = ExtendFoldSpan(
            context.resources.getDimension(R.dimen.dimen_standard_sp_15),
            textColor,
            comment.commentViewHolderParam?.onSpanClick
        )
        // For example, 20 characters of text plus the time " 3h" give a start of 23 and an end of
        // 23 + 1 + the fold label length. This matches where getDisplayText appends the label.
        start = inertSpanStartPosition
        // Covers the one-char separator plus the fold text appended by appendFoldText, starting
        // right after the text and any time.
        end = inertSpanStartPosition + " ${getFOLD_TEXT()}".length
    }

    textExtras.add(expandTextStruct)
    return expandTextStruct.end
}
