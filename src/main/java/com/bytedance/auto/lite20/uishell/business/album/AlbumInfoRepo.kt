/*
 * Fetches album details over the network and builds album id strings. The API service is created
 * only once, on first use. loadAlbumInfo suspends on the Rx result with await, so it must be
 * called from a coroutine.
 */
package com.bytedance.auto.lite20.uishell.business.album

import android.util.ArrayMap
import com.bytedance.auto.lite.network.apiservice.ApiServiceManager
import com.bytedance.auto.lite.network.data.BaseResponse2
import com.bytedance.auto.lite20.uishell.api.AlbumInfoApi
import com.bytedance.auto.lite20.uishell.data.AlbumInfo
import kotlinx.coroutines.rx2.await

object AlbumInfoRepo {

    private const val DOMAIN = "https://api-content.example"
    private val service: AlbumInfoApi by lazy {
        ApiServiceManager.getContentApiService(AlbumInfoApi::class.java, DOMAIN)
    }

    /**
     * Joins the two values in query form with no escaping. For example, source "a" and collection
     * "7" give "source=a&collection_id=7".
     */
    fun createAlbumId(source: String, collectionId: String): String {
        return "source=${source}&collection_id=${collectionId}"
    }

    suspend fun loadAlbumInfo(source: String?, collectionId: String?): BaseResponse2<AlbumInfo> {
        // Null source or collection id values are still put into the two-entry map, as null
        // values.
        val params = ArrayMap<String, Any?>(2)
        params["source"] = source
        params["collection_id"] = collectionId
        return service.loadAlbumInfo(params).await()
    }

}
