/*
 * Holds the author open id and item id of one video to dislike.
 */
package com.bytedance.awemeopen.domain.dislike

data class DislikeModelDm(
    val authorOpenId: String,
    val aid: String
)
