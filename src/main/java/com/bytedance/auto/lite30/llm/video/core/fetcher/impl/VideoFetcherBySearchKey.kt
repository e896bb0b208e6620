/*
 * Loads videos by querying the search repository with the link's search_key and unwraps the list
 * from the response. A missing or empty key throws IllegalArgumentException before any request is
 * made. A nonzero errno throws IllegalStateException once the response has arrived.
 */
package com.bytedance.auto.lite30.llm.video.core.fetcher.impl

import android.net.Uri

import com.bytedance.auto.lite.infra.core.log.CubeLogger
import com.bytedance.auto.lite.network.data.BaseResponse2
import com.bytedance.auto.lite30.llm.video.core.data.VideoItem
import com.bytedance.auto.lite30.llm.video.core.data.VideoList
import com.bytedance.auto.lite30.llm.video.core.fetcher.IVideoFetcher
import com.bytedance.auto.lite30.llm.video.core.repo.VideoSearchRepo

class VideoFetcherBySearchKey(private val link: Uri) : IVideoFetcher {

    override suspend fun fetch(): List<VideoItem> {
        val searchKey = link.getQueryParameter("search_key")
        if (searchKey.isNullOrEmpty()) {
            throw IllegalArgumentException("params is illegal, search_key is empty")
        }
        val params = mapOf("search_key" to searchKey)
        val response: BaseResponse2<VideoList> = VideoSearchRepo.fetchVideosBySearchKey(params)
        // Only the errno check and the unwrapping are covered here; a failure is logged with errno
        // and logid, then rethrown unchanged.
        try {
            // check errno
            if (response.errno != 0) {
                throw IllegalStateException("Response error, errorCode: ${response.errno}, logid: ${response.logid}")
            }
            // An errno of 0 with a null list yields an empty list.
            return response.data.list ?: emptyList()
        } catch (t: Throwable) {
            CubeLogger.w(
                TAG,
                "response unavailable, errno: ${response.errno}, logid: ${response.logid}"
            )
            throw t
        }
    }

    override fun toString(): String {
        return "VideoFetcherBySearchKey\nUri: $link"
    }

    companion object {
        private const val TAG = "VideoFetcherBySearchKey"
    }
}
