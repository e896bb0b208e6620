package com.bytedance.awemeopen.bizmodels.comment

/**
 * How a comment's text is laid out in the list: whether it is long, folded, and the text shown
 * while folded.
 */
class CommentViewHolderParam {
    var isLongComment: Boolean? = null
    var isFolded: Boolean? = null
    var folded: Boolean? = null
    var forceFolded: Boolean? = null
    var singleLineFold: Boolean = false
    var truncatedText: CharSequence? = null
    var onSpanClick: (() -> Unit)? = null
}
