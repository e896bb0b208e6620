package com.bytedance.awemeopen.bizmodels.live

/**
 * The live state of an author: the room the author is live in, if any.
 */
data class LiveStatus(
    val openId: String,
    val roomId: String?
) {
    val isLiving: Boolean
        get() = !roomId.isNullOrEmpty() && roomId != "0"
}
