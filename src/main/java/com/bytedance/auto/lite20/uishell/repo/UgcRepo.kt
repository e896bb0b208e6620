/*
 * Uploads a play-history record for a feed item to the content API. It returns the Single without
 * subscribing, so the request runs only when the caller subscribes.
 */
package com.bytedance.auto.lite20.uishell.repo

import android.util.ArrayMap
import com.bytedance.auto.lite.network.apiservice.ApiServiceManager
import com.bytedance.auto.lite.network.data.BaseResponse2
import com.bytedance.auto.lite20.uishell.api.UgcApi
import com.bytedance.auto.lite20.uishell.data.FeedItemModel
import io.reactivex.Single

object UgcRepo {

    private const val DOMAIN = "https://content-api.example"
    private const val ITEM_TYPE_VIDEO = "video"
    private const val ITEM_TYPE_AUDIO_ALBUM = "audio_album"

    private val service: UgcApi by lazy {
        ApiServiceManager.getContentApiService(UgcApi::class.java, DOMAIN)
    }

    fun submitHistory(feedItemModel: FeedItemModel, duration: Int): Single<BaseResponse2<Any>> {
        // Values are nullable, so missing model fields are passed through as null entries.
        val body = ArrayMap<String, Any?>(5)
        body["item_id"] = feedItemModel.itemId
        body["item_type"] = feedItemModel.mediaType
        body["source"] = feedItemModel.source
        // Negative durations are clamped to zero: for example, -300 becomes 0, while 1200 stays
        // 1200.
        body["duration"] = duration.coerceAtLeast(0)
        return service.submitHistory(body)
    }
}
