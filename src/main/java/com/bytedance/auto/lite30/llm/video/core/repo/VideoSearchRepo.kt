/*
 * Exposes the video search endpoint as a suspend call over a content API service that is created
 * once for the process.
 */
package com.bytedance.auto.lite30.llm.video.core.repo

import com.bytedance.auto.lite.network.apiservice.ApiServiceManager
import com.bytedance.auto.lite.network.data.BaseResponse2
import com.bytedance.auto.lite30.llm.video.core.data.VideoList
import kotlinx.coroutines.rx2.await

object VideoSearchRepo {

    private val service = ApiServiceManager.getContentApiService(
        VideoSearchApi::class.java,
        "https://api.example"
    )

    @Throws
    suspend fun fetchVideosBySearchKey(params: Map<String, Any>): BaseResponse2<VideoList> {
        // await suspends until the Rx source emits its result, and rethrows any error it signals.
        return service.fetchVideosBySearchKey(params).await()
    }

}
