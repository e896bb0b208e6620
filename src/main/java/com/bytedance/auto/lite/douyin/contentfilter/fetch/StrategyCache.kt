/*
 * Loads and stores the judgment strategy through CacheUtils under a fixed type and category,
 * wrapping a cache read in a BaseResponse2 so callers can handle it like a network response.
 */
package com.bytedance.auto.lite.douyin.contentfilter.fetch

import com.bytedance.auto.lite.base.util.cache.CacheUtils
import com.bytedance.auto.lite.douyin.contentfilter.data.JudgmentStrategy
import com.bytedance.auto.lite.network.data.BaseResponse2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class StrategyCache {
    suspend fun fetchStrategy(): BaseResponse2<JudgmentStrategy> = withContext(Dispatchers.IO) {
        val loadResult = CacheUtils.loadContentData(TYPE, CATEGORY, JudgmentStrategy::class.java)
        BaseResponse2<JudgmentStrategy>()
            .also {
                // errno is set to 0 whatever loadResult holds, so callers must check data, not
                // errno, to tell whether anything was loaded.
                it.data = loadResult.data
                it.errno = 0
            }
    }

    /**
     * Unlike fetchStrategy, this does not itself switch to Dispatchers.IO.
     */
    suspend fun saveStrategy(strategy: JudgmentStrategy) {
        CacheUtils.saveContentData(TYPE, CATEGORY, strategy)
    }

    companion object {
        private const val TYPE = "JudgmentStrategy"
        private const val CATEGORY = "douyin"
    }
}
