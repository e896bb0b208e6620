/*
 * Loads a group's card list by checking an in-memory map, then HomeListCache, then the network.
 * fetchDataAndTrimProperly is the entry point. fetchData keeps each non-null result per group id.
 * fetchDataFromCacheOrNetwork picks between the cache and the network. fetchDataFromNetwork saves
 * successful data to the cache and returns null on failure, so the older cached response is used
 * instead.
 */
package com.bytedance.auto.lite20.main.advance.list.cell.holder.loader.base

import com.bytedance.auto.lite.base.core.vm.BaseViewModel
import com.bytedance.auto.lite.infra.core.log.CubeLogger
import com.bytedance.auto.lite.network.data.BaseResponse2
import com.bytedance.auto.lite20.main.advance.list.data.Card
import com.bytedance.auto.lite20.main.advance.list.data.GroupContent
import com.bytedance.auto.lite20.main.advance.list.data.GroupInfo
import com.bytedance.auto.lite20.main.advance.list.fetch.HomeListCache
import com.bytedance.auto.lite20.main.advance.list.fetch.HomeListRepo
import kotlin.coroutines.cancellation.CancellationException

class CellLoaderViewModel : BaseViewModel() {

  companion object {
    private const val TAG = "CellLoaderViewModel"
  }

  // 默认 10 min 过期
  private val homeListCache by lazy { HomeListCache(600 * 1000) }
  /**
   * Keyed by group id for the ViewModel's lifetime; only non-null content is stored, so a failed
   * load is tried again on the next call.
   */
  private val contents = mutableMapOf<String, GroupContent>()

  private suspend fun fetchData(
    info: GroupInfo,
    forceNetwork: Boolean,
    skipCache: Boolean
  ): List<Card>? {
    // With forceNetwork the stored entry is ignored but kept, and it is replaced only if the new
    // load returns content.
    var content = contents[info.groupId]?.takeUnless { forceNetwork }
    if (content != null) {
      return content.list
    }
    content = fetchDataFromCacheOrNetwork(info, forceNetwork, skipCache)
    if (content != null) {
      contents[info.groupId] = content
    }
    return content?.list
  }

  private suspend fun fetchDataFromCacheOrNetwork(
    info: GroupInfo, forceNetwork: Boolean, skipCache: Boolean,
  ): GroupContent? {
    CubeLogger.d(TAG, "fetchDataFromCacheOrNetwork(), groupId=${info.groupId}, forceNetwork=$forceNetwork, skipCache=$skipCache")
    val limit = getLimit(info)
    val requestParam = mapOf(
        "group_id" to info.groupId,
        "limit" to limit,
        "scene" to "home_page",
    )
    val cacheResponse = homeListCache.fetchGroupContent(requestParam)
    // The cache is read even when forceNetwork or skipCache is set, because its response is still
    // needed as the fallback below, even if expired.
    if (!forceNetwork && !skipCache && cacheResponse.data != null && !cacheResponse.isExpired) {
      return cacheResponse.data
    }
    // Fall back to the cached response when the network request fails
    val response = fetchDataFromNetwork(requestParam) ?: cacheResponse
    return response.data
  }

  private suspend fun fetchDataFromNetwork(
    requestParam: Map<String, Any?>
  ): BaseResponse2<GroupContent>? {
    try {
      val response = HomeListRepo.fetchGroupContent(requestParam)
      response.data?.let {
        homeListCache.saveData("content", requestParam, it)
      }
      CubeLogger.d(TAG, "fetchDataFromNetwork() success, response: ${response.data?.list?.map { it.title }}")
      return response
    } catch (e: Throwable) {
      // Rethrown so coroutine cancellation propagates instead of being logged as a failed request.
      if (e is CancellationException) throw e
      CubeLogger.e(TAG, "fetchDataFromNetwork() error: $e")
      return null
    }
  }

  private fun getLimit(info: GroupInfo): Int {
    // Falls back to 10 when gridInfo or its limit is null.
    return info.gridInfo?.getLimit() ?: 10
  }

  suspend fun fetchDataAndTrimProperly(
    info: GroupInfo, forceNetwork: Boolean = false, skipCache: Boolean = false
  ): List<Card> {
    // When the network fails and the cache has no data, the result is an empty list.
    return fetchData(info, forceNetwork, skipCache) ?: emptyList()
  }
}
