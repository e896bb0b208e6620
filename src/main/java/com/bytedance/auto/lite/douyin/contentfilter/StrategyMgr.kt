/*
 * Holds the content-filter rule set and loads it from three sources in falling priority: the
 * network, a local cache, and JSON bundled in the app resources. Construction starts one
 * background load of all three in that order. Each loaded result is kept in its own field so later
 * calls reuse it. obtainStrategy returns the best result held so far without waiting, and launches
 * loads for the sources still missing.
 */
package com.bytedance.auto.lite.douyin.contentfilter

import android.content.Context

import com.bytedance.auto.lite.douyin.R
import com.bytedance.auto.lite.douyin.contentfilter.data.JudgmentStrategy
import com.bytedance.auto.lite.douyin.contentfilter.fetch.StrategyCache
import com.bytedance.auto.lite.douyin.contentfilter.fetch.StrategyRepo
import com.bytedance.auto.lite.infra.core.log.CubeLogger
import com.google.gson.Gson

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class StrategyMgr(private val context: Context) {

    companion object {
        private const val TAG = "StrategyMgr"
    }

    @Volatile
    private var networkStrategy: JudgmentStrategy? = null
    @Volatile
    private var cachedStrategy: JudgmentStrategy? = null
    @Volatile
    private var defaultStrategy: JudgmentStrategy? = null

    /**
     * SupervisorJob keeps a failed load from cancelling the other coroutines in this scope.
     */
    private val coroutineScope = CoroutineScope(SupervisorJob())

    private val cache = StrategyCache()

    init {
        prepareStrategy()
    }

    /**
     * Synchronized so the init coroutine and a caller never both parse the bundled JSON; whichever
     * enters second finds defaultStrategy already set.
     */
    @Synchronized
    private fun fetchStrategyFromApk(): JudgmentStrategy {
        val builtinStrategy =
            defaultStrategy ?: Gson().fromJson(
                context.resources.getString(R.string.default_judgment_strategy),
                JudgmentStrategy::class.java
            ).also {
                defaultStrategy = it
            }
        return builtinStrategy
    }

    private suspend fun fetchStrategyFromCache(): JudgmentStrategy? {
        return cachedStrategy ?: kotlin.runCatching {
            cache.fetchStrategy()
        }.getOrNull()?.data?.also {
            cachedStrategy = it
        }
    }

    private suspend fun fetchStrategyFromNetwork(): JudgmentStrategy? {
        return networkStrategy ?: kotlin.runCatching {
            val params = mapOf<String, String>("name" to "scene_rules")
            CubeLogger.d(TAG, "fetchStrategyFromNetwork, params: $params")
            // A successful reply is also saved to the cache and taken as cachedStrategy; a failed
            // or empty reply leaves both fields unchanged and returns null.
            StrategyRepo.fetchStrategy(params).data?.also {
                networkStrategy = it
                cache.saveStrategy(it)
                cachedStrategy = it
            }
        }.onFailure {
            CubeLogger.e(TAG, "fetchStrategyFromNetwork error. ${it.message}")
        }.getOrNull()
    }

    private fun prepareStrategy() = coroutineScope.launch {
        fetchStrategyFromApk()
        fetchStrategyFromCache()
        fetchStrategyFromNetwork()
        CubeLogger.e(
            TAG,
            "Strategy:\n\tnetwork: ${networkStrategy}\n\tcache: ${cachedStrategy}\n\tdefault: $defaultStrategy"
        )
    }

    /**
     * Only the bundled default can be produced synchronously, so a caller arriving before any load
     * finishes still gets a strategy, parsed right here if needed.
     */
    fun obtainStrategy(): JudgmentStrategy = networkStrategy ?: run {
        coroutineScope.launch {
            fetchStrategyFromNetwork()
        }
        cachedStrategy ?: run {
            coroutineScope.launch {
                fetchStrategyFromCache()
            }
            defaultStrategy ?: fetchStrategyFromApk()
        }
    }
}
