package com.bytedance.awemeopen.domain.follow

/**
 * Told when the follow state of a user changes.
 */
interface FollowStatusListener {
    fun onChange(openId: String?, followStatus: Int)
}
