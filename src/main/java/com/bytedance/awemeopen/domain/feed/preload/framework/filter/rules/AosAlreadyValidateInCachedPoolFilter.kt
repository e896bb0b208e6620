/*
 * Rejects a preload model whose id already has a valid entry in the LRU cache pool, and touches
 * that entry so it counts as recently used. A stale or null entry is removed from the pool, and
 * the model is let through to be loaded again.
 */
package com.bytedance.awemeopen.domain.feed.preload.framework.filter.rules

import com.bytedance.awemeopen.domain.feed.preload.framework.IPreloadModel
import com.bytedance.awemeopen.domain.feed.preload.framework.cachepool.AosLRUPreloadDataCachePool
import com.bytedance.awemeopen.domain.feed.preload.framework.filter.IAosFilter
import com.bytedance.awemeopen.domain.feed.preload.framework.filter.InterceptResult

internal class AosAlreadyValidateInCachedPoolFilter<T : IPreloadModel<T>>(private val preloadDataCachePool: AosLRUPreloadDataCachePool<*>) :
    IAosFilter<T> {
    override fun intercept(data: T): InterceptResult {

        val id = data.id()
        // With no id there is nothing to look up, so the model passes.
        if (id.isNullOrEmpty()) return InterceptResult(false, "")

        if (preloadDataCachePool.contains(id)) {
            val aosCacheModel = preloadDataCachePool.get(id)
            // A key that is present but maps to null is dropped from the pool and not treated as
            // cached.
            return if (aosCacheModel == null) {
                preloadDataCachePool.remove(id)
                InterceptResult(false, "")
            } else if (aosCacheModel.isValidate()) {
                preloadDataCachePool.getWithLRUSort(id)
                InterceptResult(true, "data already in PreloadDataCachePool and validate")
            } else {
                preloadDataCachePool.remove(id)
                InterceptResult(false, "")
            }
        }

        return InterceptResult(false, "")
    }
}
