/*
 * Turns a feed item into play information and fills the shared play-key cache ahead of use.
 * obtainPlayInfo picks a start position, reuses an unexpired entry from
 * MediaParseCache.mapMediaId2PlayKey unless forceParse is set, otherwise calls
 * MediaParseRepo.parsePlayKey, and wraps the result in a PlayInfo. preloadVideoModel writes to the
 * same map, keyed by itemId, so an entry it stores is what a later obtainPlayInfo call reads.
 */
package com.bytedance.auto.lite20.uishell.play.parse

import com.bytedance.auto.lite.infra.core.log.CubeLogger
import com.bytedance.auto.lite.infra.core.npth.CubeNpth
import com.bytedance.auto.lite.player.MediaPlayer
import com.bytedance.auto.lite.player.component.buildVideoModel
import com.bytedance.auto.lite.serviceapi.npth.ExceptionBusinessType
import com.bytedance.auto.lite.serviceapi.npth.ExceptionPriority
import com.bytedance.auto.lite20.uishell.data.FeedItemModel
import com.bytedance.auto.lite20.uishell.data.MediaType
import com.bytedance.auto.lite20.uishell.data.canPlayByVideoModel
import com.bytedance.auto.lite20.uishell.data.ensureStartPosition
import com.bytedance.auto.lite20.uishell.data.getHistoryDurationMs
import com.bytedance.auto.lite20.uishell.data.getMediaType
import com.bytedance.auto.lite20.uishell.data.isPlayComplete
import com.ss.ttvideoengine.PreloaderVideoModelItem
import com.ss.ttvideoengine.Resolution
import com.ss.ttvideoengine.TTVideoEngine

const val TAG = "MediaParseExt"

// 异常原因：未购买版权
const val ERROR_CODE_NO_COPYRIGHT = Int.MAX_VALUE - 1

// 异常原因：解析失败
const val ERROR_CODE_MEDIA_PARSE = Int.MAX_VALUE

const val ERROR_BUFFERING_FAILURE = 3

// 预加载容量大小
const val PRELOAD_MAX_SIZE = 512 * 1024L

/**
 * Parse failures never escape: any Throwable from the lookup or parse becomes a PlayInfo with
 * success false and an empty key. Unavailable items return early with ERROR_CODE_NO_COPYRIGHT.
 */
suspend fun obtainPlayInfo(model: FeedItemModel, position: Int = -1, forceParse: Boolean): PlayInfo {
    if (model.unavailable == true) {
        return PlayInfo(false, ERROR_CODE_NO_COPYRIGHT, model, "", 0)
    }
    // An explicit position above zero wins. Otherwise an unfinished item resumes from its positive
    // history duration through ensureStartPosition; for example, position -1 and history 30000
    // give ensureStartPosition(30000). A finished item, or one with no history, starts at 0.
    val startPosition = when {
        position > 0 -> position
        !model.isPlayComplete() -> model.extra?.getHistoryDurationMs()?.takeIf { it > 0 }?.toInt()?.let {
            model.ensureStartPosition(it)
        } ?: 0
        else -> 0
    }
    return try {
        // An expired entry is removed before reparsing. forceParse skips the lookup without
        // removing the entry, and the entry is overwritten below.
        val cache = (if (forceParse) null else {
            MediaParseCache.mapMediaId2PlayKey[model.itemId].let { cache ->
                if (cache != null && !cache.hasExpire) {
                    CubeLogger.i("MediaParse", "Obtain get cache success")
                    cache
                } else {
                    CubeLogger.i("MediaParse", "Obtain no cache or cache invalid")
                    MediaParseCache.mapMediaId2PlayKey.remove(model.itemId)
                    null
                }
            }
        }) ?: MediaParseRepo.parsePlayKey(model)

        // Only video-model items are cached, so playUrl results are rebuilt on every call.
        if (model.canPlayByVideoModel()) {
            CubeLogger.i("MediaParse", "add cache: ${cache.expire} url: ${cache.url}")
            MediaParseCache.mapMediaId2PlayKey[model.itemId] = cache
        }
        // For a trial whose start lies past previewInfo.duration, the start is shifted back by
        // previewInfo.startTime. For example, start 90000, duration 60000 and startTime 30000 give
        // 60000.
        val pos = if (cache.isTrials && model.previewInfo != null && startPosition > model.previewInfo.duration) {
            CubeLogger.d("MediaParse", "adjust start position")
            startPosition - model.previewInfo.startTime
        } else {
            startPosition
        }
        PlayInfo(
            success = true,
            errorCode = ERROR_CODE_MEDIA_PARSE,
            media = model,
            key = cache.url,
            start = pos,
            isTrails = cache.isTrials
        )
    } catch (e: Throwable) {
        PlayInfo(
            success = false,
            errorCode = ERROR_CODE_MEDIA_PARSE,
            media = model,
            key = "",
            start = startPosition
        )

    }.also {
        CubeLogger.d("MediaParse", "obtainPlayInfo, position: $position, PlayInfo:\n$it")
    }
}


suspend fun preloadVideoModel(model: FeedItemModel, resolution: Resolution? = null) {
    // Items without a video model, or with an unexpired cached entry, need no preload.
    if (!model.canPlayByVideoModel()) return
    val cache = MediaParseCache.mapMediaId2PlayKey[model.itemId]
    if (cache != null && !cache.hasExpire) return
    try {
        val newCache = MediaParseRepo.parsePlayKey(model)
        MediaParseCache.mapMediaId2PlayKey[model.itemId] = newCache
        if (model.getMediaType() == MediaType.VIDEO) {  // 仅视频预加载
            // Asks the engine to fetch at most PRELOAD_MAX_SIZE bytes, at the given resolution or
            // the player default.
            val playItem = PreloaderVideoModelItem(
                buildVideoModel(newCache.url),
                resolution ?: MediaPlayer.DEFAULT_RESOLUTION,
                PRELOAD_MAX_SIZE,
                false
            ).apply {
                priorityLevel = 0
            }
            TTVideoEngine.addTask(playItem)
        }
        CubeLogger.i(TAG, "cache preload media video url, id = ${model.itemId} title: ${model.title}")
    } catch (e: Throwable) {
        // Failures are reported and logged but not rethrown. A cache entry stored before a later
        // failure stays in the map.
        CubeNpth.reportCustomException(
            ExceptionPriority.p2,
            ExceptionBusinessType.Base,
            "preloadVideoModel",
            "cache preload media error",
            e
        )
        CubeLogger.e(TAG, "cache preload media error. ${e.message}")
    }
}
