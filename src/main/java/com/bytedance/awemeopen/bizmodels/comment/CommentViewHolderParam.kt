package com.bytedance.awemeopen.bizmodels.comment

/**
 * How a comment's text is laid out in the list: whether it is long, folded, and the text shown
 * while folded.
 */
class CommentViewHolderParam {
    var isLongComment: Boolean? = null
    var isFolded: Boolean? = null
    /**
     * The same flag as isFolded, under the name TextMeasurementUtil writes; its accessors take
     * other JVM names because isFolded's setter is already setFolded.
     */
    var folded: Boolean?
        @JvmName("getFoldedFlag") get() = isFolded
        @JvmName("setFoldedFlag") set(value) {
            isFolded = value
        }
    var forceFolded: Boolean? = null
    var singleLineFold: Boolean = false
    var truncatedText: CharSequence? = null
    var onSpanClick: (() -> Unit)? = null
}
