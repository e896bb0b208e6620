/*
 * Builds video items directly from the comma-separated video_search_ids parameter, with no network
 * call. Only itemId is set, and the other fields keep their defaults.
 */
package com.bytedance.auto.lite30.llm.video.core.fetcher.impl

import android.net.Uri

import com.bytedance.auto.lite.infra.core.log.CubeLogger
import com.bytedance.auto.lite30.llm.video.core.data.VideoItem
import com.bytedance.auto.lite30.llm.video.core.fetcher.IVideoFetcher

class VideoFetcherByVideoIds(private val link: Uri) : IVideoFetcher {

    override suspend fun fetch(): List<VideoItem> {
        val videoIds = link.getQueryParameter("video_search_ids")
        if (videoIds.isNullOrEmpty()) {
            throw IllegalArgumentException("params is illegal, video_search_ids is empty")
        }
        // Empty segments survive the split and nothing is trimmed, so "a,,b" gives three ids, one
        // of them empty.
        val ids = videoIds.split(",")

        val list = ids.map { VideoItem(itemId = it) }
        CubeLogger.d(TAG, "ids: $ids")
        return list
    }

    override fun toString(): String {
        return "VideoFetcherByVideoIds\nUri: $link"
    }

    companion object {
        private const val TAG = "VideoFetcherByVideoIds"
    }
}
