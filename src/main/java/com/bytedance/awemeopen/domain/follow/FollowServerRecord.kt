package com.bytedance.awemeopen.domain.follow

/**
 * Where a follow came from, sent with the follow request as from_pre, from_label and the action.
 */
data class FollowServerRecord(
    val fromPre: Int?,
    val fromLabel: Int?,
    val fromAction: Int?
)
