/*
 * Chooses a video fetcher from a link's query parameters and logs the choice through the fetcher's
 * toString. Null or empty links, and links that match no rule, get the shared empty fetcher. The
 * order of the rules sets priority, so an SDK link with video_search_ids wins over search_key.
 */
package com.bytedance.auto.lite30.llm.video.core.fetcher

import android.net.Uri

import com.bytedance.auto.lite.infra.core.log.CubeLogger
import com.bytedance.auto.lite30.llm.video.core.fetcher.impl.VideoFetcherBySearchKey
import com.bytedance.auto.lite30.llm.video.core.fetcher.impl.VideoFetcherByVideoIds
import com.bytedance.auto.lite30.llm.video.core.fetcher.impl.VideoFetcherEmpty

object VideoFetcherFactory : IVideoFetcherFactory {

    private const val TAG = "VideoFetcherFactory"

    override fun createFetcher(url: String?): IVideoFetcher {
        val fetcher = if (url.isNullOrEmpty()) {
            VideoFetcherEmpty.INSTANCE
        } else {
            val uri = Uri.parse(url)
            when {
                // from_sdk counts as true unless it is absent, "false" or "0".
                uri.getBooleanQueryParameter("from_sdk", false) &&
                        uri.getQueryParameter("video_search_ids").isNullOrEmpty().not() -> {
                    VideoFetcherByVideoIds(uri)
                }

                // An empty search_key still matches here, and that fetcher then throws.
                uri.getQueryParameter("search_key") != null -> {
                    VideoFetcherBySearchKey(uri)
                }

                else -> {
                    VideoFetcherEmpty.INSTANCE
                }
            }
        }
        CubeLogger.d(TAG, "createFetcher(): $fetcher")
        return fetcher
    }

}
