/*
 * Reads and writes home-list API responses through CacheUtils on the IO dispatcher. Each cache
 * file is named from the API name and the request parameter values. Every fetch wraps the stored
 * data in a BaseResponse2 whose errno is -999 when older than expireMs, else 0.
 */
package com.bytedance.auto.lite20.main.advance.list.fetch

import com.bytedance.auto.lite.base.util.cache.CacheUtils
import com.bytedance.auto.lite.network.data.BaseResponse2
import com.bytedance.auto.lite20.main.advance.list.data.GroupContent
import com.bytedance.auto.lite20.main.advance.list.data.GroupInfoBatch
import com.bytedance.auto.lite20.main.advance.list.data.TabList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class HomeListCache(private val expireMs: Int) {
    private fun <T> getCacheData(fileName: String, clazz: Class<T>): BaseResponse2<T> =
        BaseResponse2<T>().apply {
            val cache = CacheUtils.loadContentData(fileName, CATEGORY, clazz)
            // A missing cache gives time 0, so the age check exceeds any non-negative expireMs and
            // errno becomes -999.
            val time = cache?.time ?: 0L
            data = cache?.data
            errno = if (System.currentTimeMillis() - time > expireMs) {
                -999
            } else {
                0
            }
        }

    /**
     * Only parameter values are joined, in map iteration order; for example tab with values 1 and
     * null gives tab_1_null.
     */
    private fun getCacheFileName(
        apiName: String,
        param: Map<String, Any?>
    ): String = apiName + "_" + param.values.toList().joinToString("_")

    suspend fun fetchGroupContent(param: Map<String, Any?>) =
        withContext(Dispatchers.IO) {
            getCacheData(
                getCacheFileName("content", param),
                GroupContent::class.java
            )
        }

    suspend fun fetchGroupInfo(param: Map<String, Any?>) =
        withContext(Dispatchers.IO) {
            getCacheData(
                getCacheFileName("info", param),
                GroupInfoBatch::class.java
            )
        }

    suspend fun fetchTab(param: Map<String, Any?>) = withContext(Dispatchers.IO) {
        getCacheData(getCacheFileName("tab", param), TabList::class.java)
    }

    suspend fun fetchTouTiaoHotNewsContent(param: Map<String, Any?>) =
        withContext(Dispatchers.IO) {
            getCacheData(
                getCacheFileName("toutiao_hot_news_content", param),
                GroupContent::class.java
            )
        }

    /**
     * apiName must match the prefix a fetch method uses (content, info, tab or
     * toutiao_hot_news_content), or the saved data is never read back.
     */
    suspend fun <T> saveData(apiName: String, param: Map<String, Any?>, data: T): Unit = withContext(Dispatchers.IO) {
        CacheUtils.saveContentData(getCacheFileName(apiName, param), CATEGORY, data)
    }

    companion object {
        const val CATEGORY = "home"

        fun BaseResponse2<*>.isInvalid() = data == null || isExpired()
    }
}
