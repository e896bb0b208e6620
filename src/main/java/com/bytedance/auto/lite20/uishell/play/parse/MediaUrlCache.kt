/*
 * Caches a parsed media URL; hasExpire is true once expire, in epoch seconds, lies before now.
 */
package com.bytedance.auto.lite20.uishell.play.parse

/**
 * 视频解析缓存详情，expire 为到期时间（秒）
 */
data class MediaUrlCache(
    val expire: Int = Int.MAX_VALUE,
    val isTrials: Boolean = false,
    val url: String,
) {
    val hasExpire: Boolean
        get() {
            return expire < (System.currentTimeMillis() / 1000)
        }
}
