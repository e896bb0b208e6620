/*
 * Wraps a content API service in suspend functions that each pass a parameter map to one remote
 * call and return its typed response. Each call runs on the IO dispatcher and awaits the Rx
 * Single, so any coroutine can call these without blocking its own thread.
 */
package com.bytedance.auto.lite20.main.advance.list.fetch

import com.bytedance.auto.lite.network.apiservice.ApiServiceManager
import com.bytedance.auto.lite.network.data.BaseResponse2
import com.bytedance.auto.lite20.main.advance.list.data.GroupContent
import com.bytedance.auto.lite20.main.advance.list.data.GroupInfoBatch
import com.bytedance.auto.lite20.main.advance.list.data.TabList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.rx2.await

object HomeListRepo {
    /**
     * Created once, when the object is first used, and shared by every fetch function below.
     */
    private val service =
        ApiServiceManager.getContentApiService(HomeListApi::class.java, "https://api.example")
    private const val TAG = "HomeListRepo"

    /**
     * 获取GroupIds
     */
    suspend fun fetchGroupContent(param: Map<String, Any?>): BaseResponse2<GroupContent> = withContext(Dispatchers.IO) {
        // await suspends until the Single emits. An Rx error is rethrown here as an
        // exception, so callers must catch it.
        service.fetchGroupContent(param).await()
    }

    /**
     * 获取Group内容
     */
    suspend fun fetchGroupInfo(param: Map<String, Any?>): BaseResponse2<GroupInfoBatch> = withContext(Dispatchers.IO) {
        service.fetchGroupInfo(param).await()
    }

    suspend fun fetchTab(param: Map<String, Any?>): BaseResponse2<TabList> = withContext(Dispatchers.IO) {
        service.fetchTab(param).await()
    }

    /**
     * Returns the same GroupContent type as fetchGroupContent, but through its own service method.
     */
    suspend fun fetchTouTiaoHotEntenceGroupContent(param: Map<String, Any?>): BaseResponse2<GroupContent> = withContext(Dispatchers.IO) {
        service.fetchTouTiaoHotEntenceGroupContent(param).await()
    }

}
