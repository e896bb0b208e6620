package com.bytedance.awemeopen.domain.feed.preload.framework.cachepool

/**
 * A cache of preloaded data by key.
 */
interface IAosPreloadDataCachePool<K, V> {
    fun clearAll(): List<V>
    fun contains(key: K): Boolean
    operator fun get(key: K): V?
    fun getWithLRUSort(key: K): V?
    fun keys(): Set<K>
    fun put(key: K, value: V)
    fun remove(key: K): V?
}
