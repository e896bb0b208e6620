/*
 * Holds preloaded models under string keys in a size-bounded cache that evicts expired entries
 * first, then the least recently used ones. Each entry lives in two maps at once: a plain hash map
 * for reads that must not change eviction order, and an access-ordered linked map whose iteration
 * order drives eviction. One reentrant lock guards both maps in every public method, and each put
 * runs a shrink pass while still holding it.
 */
package com.bytedance.awemeopen.domain.feed.preload.framework.cachepool

import com.bytedance.awemeopen.domain.feed.preload.framework.printPreloadLog
import com.bytedance.awemeopen.domain.feed.preload.framework.settings.AosPreloadSettings

import java.util.concurrent.locks.ReentrantLock

internal open class AosLRUPreloadDataCachePool<DATA> :
    IAosPreloadDataCachePool<String, AosCacheModel<DATA>> {

    /**
     * Held by every public method so the two maps always change together.
     */
    private val lock = ReentrantLock()

    private val shrinkFactor: Float

    private val maxCapacity: Int

    /**
     * Access-ordered: each get or put on a key moves it to the tail, so the first key is the least
     * recently used.
     */
    private val accessOrderLinkedHashMap = LinkedHashMap<String, AosCacheModel<DATA>>(16, 0.75f, true)

    private val normalHashMap = HashMap<String, AosCacheModel<DATA>>()

    /**
     * Runs only from put under the lock; the second pass runs only if dropping expired entries
     * left the size above maxCapacity.
     */
    private fun shrinkCachePool() {
        if (normalHashMap.size > maxCapacity) {
            printPreloadLog("<<<<<shrink>>>>>CachePool超过最大${maxCapacity} 限制，先尝试删除过期视频")
            // Iterates over a copy of the keys so removing entries inside the loop does not
            // disturb iteration.
            normalHashMap.keys.toList().iterator().run {
                while (hasNext()) {
                    val removedKey = this.next()
                    val model = normalHashMap[removedKey]
                    // entries that are missing or no longer valid are dropped
                    if (model == null || !model.isValidate()) {
                        normalHashMap.remove(removedKey)
                        accessOrderLinkedHashMap.remove(removedKey)
                    }
                }
            }
        }
        if (normalHashMap.size > maxCapacity) {
            printPreloadLog("<<<<<shrink>>>>>还是超过最大限制${maxCapacity}，需要删除CachePool 20%的数据")
            // Removes ceil(maxCapacity * shrinkFactor) eldest entries; for example 10 * 0.25 gives
            // 2.5, and the loop runs three times (2.5, 1.5, 0.5).
            var delCount = maxCapacity * shrinkFactor
            while (delCount > 0f) {
                val removedKey = accessOrderLinkedHashMap.keys.first()
                normalHashMap.remove(removedKey)
                accessOrderLinkedHashMap.remove(removedKey)
                delCount--
            }
            printPreloadLog("<<<<<shrink>>>>>当前CachePool的大小 ${accessOrderLinkedHashMap.size}")
        }
    }


    /**
     * Limits are read once at construction, so later settings changes do not affect an existing
     * pool.
     */
    init {
        val aosPreloadSettings = AosPreloadSettings.INSTANCE
        shrinkFactor = aosPreloadSettings.cachePoolShrinkFactor
        maxCapacity = aosPreloadSettings.cachePoolMaxCacheCount
    }

    // 清空并返回
    override fun clearAll(): List<AosCacheModel<DATA>> {
        try {
            lock.lock()
            // Snapshot is taken before clearing, in least-recently-used order.
            val res = accessOrderLinkedHashMap.values.toList()
            normalHashMap.clear()
            accessOrderLinkedHashMap.clear()

            return res
        } finally {
            lock.unlock()
        }
    }

    override fun contains(key: String): Boolean {
        try {
            lock.lock()
            return normalHashMap.containsKey(key)
        } finally {
            lock.unlock()
        }
    }

    override fun get(key: String): AosCacheModel<DATA>? {
        try {
            lock.lock()
            return normalHashMap[key]
        } finally {
            lock.unlock()
        }
    }

    /**
     * Unlike get, this read marks the entry as most recently used and so delays its eviction.
     */
    override fun getWithLRUSort(key: String): AosCacheModel<DATA>? {
        try {
            lock.lock()
            return accessOrderLinkedHashMap[key]
        } finally {
            lock.unlock()
        }
    }

    override fun keys(): Set<String> {
        try {
            lock.lock()
            return accessOrderLinkedHashMap.keys.toSet()
        } finally {
            lock.unlock()
        }
    }

    override fun put(key: String, value: AosCacheModel<DATA>) {
        try {
            lock.lock()
            accessOrderLinkedHashMap[key] = value
            normalHashMap[key] = value
            shrinkCachePool()
            // Calling keys() here takes the lock again, which ReentrantLock allows for the thread
            // already holding it.
            printPreloadLog("现在的排序${keys()}")
        } finally {
            lock.unlock()
        }
    }

    override fun remove(key: String): AosCacheModel<DATA>? {
        try {
            lock.lock()
            normalHashMap.remove(key)
            return accessOrderLinkedHashMap.remove(key)
        } finally {
            lock.unlock()
        }
    }

}
