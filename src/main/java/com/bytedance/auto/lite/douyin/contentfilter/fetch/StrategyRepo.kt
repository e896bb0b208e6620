/*
 * Fetches the judgment strategy from a remote service created once for the singleton, turning its
 * Rx result into a suspend call run on the IO dispatcher.
 */
package com.bytedance.auto.lite.douyin.contentfilter.fetch

import com.bytedance.auto.lite.douyin.contentfilter.data.JudgmentStrategy
import com.bytedance.auto.lite.network.apiservice.ApiServiceManager
import com.bytedance.auto.lite.network.data.BaseResponse2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.rx2.awaitSingle

object StrategyRepo {
    private const val TAG = "StrategyRepo"

    /**
     * Built when the object is first initialized, so every call shares this one service.
     */
    private val service = ApiServiceManager.getContentApiService(
        StrategyApi::class.java,
        "https://api-vehicle.example"
    )

    suspend fun fetchStrategy(param: Map<String, Any>): BaseResponse2<JudgmentStrategy> {
        return withContext(Dispatchers.IO) {
            // awaitSingle suspends until a value arrives and throws if the source errors or emits
            // none, so failures reach the caller.
            service.fetchStrategy(param).awaitSingle()
        }
    }
}
