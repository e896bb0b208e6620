/*
 * Holds the preferred content sources as one comma-joined string. The value is cached in memory
 * and persisted in settings under prefer_source, and it defaults to the two video sources.
 */
package com.bytedance.auto.lite20.uishell.business

import com.bytedance.auto.lite.infra.core.storage.CubeStorage

object FeedTrend {
    private const val KEY_TREND = "prefer_source"
    const val KEY_TREND_VIDEO = "douyin,xigua"

    const val KEY_TREND_AUDIO = "audio"

    const val KEY_TREND_DOUYIN = "douyin"

    const val KEY_TREND_XIGUA = "xigua"

    val trendVideo = KEY_TREND_VIDEO

    val trendAudio = KEY_TREND_AUDIO

    private val settingsManager by lazy { CubeStorage.getSettingManager() }

    private var trend = getOrDefault()

    private fun getOrDefault(): String {
        return settingsManager.getValue(KEY_TREND, trendVideo)
    }

    fun get(): String {
        // An empty cached value falls back to the stored setting, which itself defaults to
        // douyin,xigua.
        return trend.ifEmpty { getOrDefault() }
    }

    fun getAsList(): List<String> {
        // The video default splits into [douyin, xigua].
        return get().split(",")
    }

    fun save(trendStr: String) {
        trend = trendStr
        settingsManager.storeValue(
            KEY_TREND, trendStr
        )
    }

    fun save(trendList: List<String>) {
        val trendStr = trendList.joinToString(",")
        trend = trendStr
        settingsManager.storeValue(
            KEY_TREND, trendStr
        )
    }
}
