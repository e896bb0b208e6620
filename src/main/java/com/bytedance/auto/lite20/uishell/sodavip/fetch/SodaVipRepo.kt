/*
 * Fetches the vip state from a remote content API as a single suspending call, returning the
 * shared response wrapper.
 */
package com.bytedance.auto.lite20.uishell.sodavip.fetch

import com.bytedance.auto.lite.network.apiservice.ApiServiceManager
import com.bytedance.auto.lite.network.data.BaseResponse2
import kotlinx.coroutines.rx2.await

object SodaVipRepo {
    /**
     * Built once, on first use of the object, against a fixed base address.
     */
    private val service: SodaVipFetchApi = ApiServiceManager.getContentApiService(
        SodaVipFetchApi::class.java,
        "https://api-vehicle.example"
    )

    suspend fun fetchSodaVipState() : BaseResponse2<SodaVipState> {
        // await suspends until the Rx source emits, and its error is thrown to the caller.
        return service.fetchSodaVipState().await()
    }
}
