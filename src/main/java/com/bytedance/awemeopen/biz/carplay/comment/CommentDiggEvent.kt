/*
 * Carries a success flag, a comment id and an index.
 */
package com.bytedance.awemeopen.biz.carplay.comment

data class CommentDiggEvent(
    val success: Boolean,
    val cid: String,
    val index: Int
)
