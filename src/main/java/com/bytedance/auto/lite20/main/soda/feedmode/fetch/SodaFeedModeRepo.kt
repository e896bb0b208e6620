/*
 * Fetches feed mode data through a content API service that each repository instance creates once,
 * exposing the Rx result as a suspending call.
 */
package com.bytedance.auto.lite20.main.soda.feedmode.fetch

import com.bytedance.auto.lite.network.apiservice.ApiServiceManager
import com.bytedance.auto.lite.network.data.BaseResponse2

import kotlinx.coroutines.rx2.await

class SodaFeedModeRepo {

    private val service = ApiServiceManager.getContentApiService(
            clazz = SodaFeedModeApi::class.java,
            baseUrl = "https://api-vehicle.example"
    )

    /**
     * Passes params unchanged to the service and suspends until the result arrives; an error from
     * the stream is thrown here.
     */
    suspend fun fetchSodaFeedMode(params: Map<String, Any>): BaseResponse2<SodaFeedModeData> {
        return service.fetchSodaFeedMode(params).await()
    }
}
