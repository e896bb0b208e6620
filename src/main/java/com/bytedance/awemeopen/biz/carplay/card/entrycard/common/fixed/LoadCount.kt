package com.bytedance.awemeopen.biz.carplay.card.entrycard.common.fixed

/**
 * LoadTask mutates these counters in place; requestCount counts successful responses only.
 */
data class LoadCount(
    // 最大请求次数
    val requestMaxCount: Int = 5,
    // 最大失败次数
    val failMaxCount: Int = 3,
) {
    // 当前 失败 次数
    var failCount: Int = 0

    // 当前 请求次数
    var requestCount: Int = 0
}
