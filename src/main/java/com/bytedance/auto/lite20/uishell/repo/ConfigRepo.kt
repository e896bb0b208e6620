/*
 * Reports a disliked item to the content API, creating the service on first use.
 */
package com.bytedance.auto.lite20.uishell.repo

import com.bytedance.auto.lite.network.apiservice.ApiServiceManager
import com.bytedance.auto.lite.network.data.BaseResponse2
import com.bytedance.auto.lite20.uishell.api.ConfigApi
import com.bytedance.auto.lite20.uishell.data.DislikeEntity
import kotlinx.coroutines.rx2.await

object ConfigRepo {

    private const val DOMAIN = "https://content-api.example"

    private val service: ConfigApi by lazy {
        ApiServiceManager.getContentApiService(ConfigApi::class.java, DOMAIN)
    }

    suspend fun dislike(source: String, itemId: String): BaseResponse2<DislikeEntity> {
        val body = mutableMapOf<String, Any>()
        body["source"] = source
        body["item_id"] = itemId
        // await suspends until the Single emits and rethrows any error, so request failures reach
        // the caller as exceptions.
        return service.dislike(body).await()
    }
}
