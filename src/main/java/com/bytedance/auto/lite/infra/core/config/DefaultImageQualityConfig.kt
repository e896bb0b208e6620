/*
 * Maps request paths to the image quality to use for them. A Settings.Global string is read once
 * per instance, on the first create() call, and matched against each ImageQuality's imageHeight.
 * Four content and playlist paths use the matched value. The search, likes, favorites and history
 * paths are pinned to SMALL.
 */
package com.bytedance.auto.lite.infra.core.config

import android.provider.Settings

import androidx.collection.ArrayMap

import com.bytedance.auto.lite.infra.core.context.CubeContext
import com.bytedance.auto.lite.infra.core.log.CubeLogger
import com.bytedance.auto.lite.serviceapi.config.image.IImageQualityConfig
import com.bytedance.auto.lite.serviceapi.config.image.ImageQuality

class DefaultImageQualityConfig : IImageQualityConfig {
    companion object {
        private const val TAG = "DefaultImageQualityConfig"

        private const val QUALITY_SETTING_KEY = "default_image_quality"
        private val DEFAULT_IMAGE_QUALITY = ImageQuality.SMALL
    }

    /**
     * The Kotlin lazy delegate is synchronized by default, so the lookup and its logging happen at
     * most once per instance. A null setting is turned into a string so the when below can compare
     * it.
     */
    private val defaultImageQuality by lazy {
        val qualityValue =
            Settings.Global.getString(CubeContext.application.contentResolver, QUALITY_SETTING_KEY)
                ?: ""
        CubeLogger.d(TAG, "get setting value $qualityValue")
        // Matching uses exact string equality. For example, a setting equal to
        // ImageQuality.HIGH.imageHeight yields HIGH. Any text that equals none of the four
        // heights, including that same text with extra spaces, falls back to SMALL.
        val target = when (qualityValue) {
            ImageQuality.SMALL.imageHeight -> ImageQuality.SMALL
            ImageQuality.MEDIUM.imageHeight -> ImageQuality.MEDIUM
            ImageQuality.HIGH.imageHeight -> ImageQuality.HIGH
            ImageQuality.CLEAR.imageHeight -> ImageQuality.CLEAR
            else -> DEFAULT_IMAGE_QUALITY
        }
        CubeLogger.d(TAG, "find config $target")
        target
    }

    /**
     * A fresh map is built on each call. All four content paths share one lazily resolved value.
     */
    override fun create(): ArrayMap<String, ImageQuality> {
        return ArrayMap<String, ImageQuality>().apply {
            put("/v2/nav/content", defaultImageQuality)
            put("/v2/playlist", defaultImageQuality)
            put("/v2/custom/content", defaultImageQuality)
            put("/v2/custom/contents", defaultImageQuality)

            // These paths ignore the setting.
            put("/v2/search/type", ImageQuality.SMALL)
            put("/v2/profile/likes", ImageQuality.SMALL)
            put("/v2/profile/favorites", ImageQuality.SMALL)
            put("/v2/ugc/history-list",ImageQuality.SMALL)
        }
    }
}
