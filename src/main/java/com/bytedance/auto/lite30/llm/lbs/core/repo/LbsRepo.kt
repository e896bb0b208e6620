package com.bytedance.auto.lite30.llm.lbs.core.repo

import com.bytedance.auto.lite.network.apiservice.ApiServiceManager
import com.bytedance.auto.lite.network.data.BaseResponse2
import com.bytedance.auto.lite30.llm.lbs.core.data.PoiList
import com.bytedance.auto.lite30.llm.lbs.core.data.QrcodeData
import kotlinx.coroutines.rx2.await

object LbsRepo {
    private val service =
        ApiServiceManager.getContentApiService(LbsRepoApi::class.java, "https://api.example")

    /**
     * await suspends until the Single emits once; a network or parse error is thrown from
     * here to the caller instead of being returned in the response.
     */
    suspend fun fetchPoiListBySearchKey(params: Map<String, Any>): BaseResponse2<PoiList> {
        return service.fetchPoiListBySearchKey(params).await()
    }

    suspend fun fetchQrcodeByPoiId(params: Map<String, Any>): BaseResponse2<QrcodeData> {
        return service.fetchQrcodeByPoiId(params).await()
    }

}
