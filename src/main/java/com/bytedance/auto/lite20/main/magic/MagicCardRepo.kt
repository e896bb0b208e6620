/*
 * Fetches magic card settings and card data through a content API service, which is created once
 * when the object is first used. Both calls move to the IO dispatcher, build a fresh parameter map
 * and suspend until the Rx result arrives.
 */
package com.bytedance.auto.lite20.main.magic

import com.bytedance.auto.lite.infra.core.config.CubePlatformConfig
import com.bytedance.auto.lite.network.apiservice.ApiServiceManager
import com.bytedance.auto.lite.network.data.BaseResponse2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext

object MagicCardRepo {
    private val service = ApiServiceManager.getContentApiService(MagicCardApi::class.java, "https://content-service.example")

    suspend fun fetchCardConfig(): BaseResponse2<MagicCardSetting> {
        // Runs on the IO dispatcher; await passes any Rx error on to the caller as an
        // exception.
        return withContext(Dispatchers.IO) {
            val param = HashMap<String, Any>()
            param["name"] = "magic_card"
            // The magic_card name selects the config, whose body maps to MagicCardSetting.
            service.fetchPushConfig(param).await()
        }
    }

    /**
     * Runs on the IO dispatcher and sends lastIndex unchanged; Rx errors reach the caller as
     * exceptions.
     */
    suspend fun fetchCardData(lastIndex: Int): BaseResponse2<MagicCardData> {
        return withContext(Dispatchers.IO) {
            val param = HashMap<String, Any>()
            param["last_index"] = lastIndex
            // The platform product type name goes with every data request.
            param["product_form"] = CubePlatformConfig.productTypeName()
            service.fetchPushData(param).await()
        }
    }
}
