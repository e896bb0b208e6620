package com.ss.android.ugc.playerkit.model

/**
 * Normal is the only entry with a null directory and a negative size.
 */
enum class ExCacheDir(val cacheDir: String?, val sizeMB: Long) {
    // 定长列表
    FixedListCache("fixed-list-cache", 50L),

    //正常模式
    Normal(null, -1),

    // G House 播放器
    GHouse("g-house", 100L),

    // 离线模式
    OfflineMode("offline-mode", 2000L),

    // Feed 冷启动播放器的缓存目录。The directory of Cold Cache for Feed player
    FeedColdCache("feed-cold-cache", 200L),
}
