/*
 * Wraps a Keva repository behind CubeStorageRepo, reading and writing Int, Long, Boolean and
 * String values by key, and the value's runtime type picks which typed Keva call is made.
 */
package com.bytedance.auto.lite.infra.impls.keva

import com.bytedance.auto.lite.serviceapi.storage.CubeStorageMode
import com.bytedance.auto.lite.serviceapi.storage.CubeStorageRepo
import com.bytedance.keva.Keva

class CubeStorageRepoImpl(
    repoName: String,
    @CubeStorageMode storageMode: Int
) : CubeStorageRepo {

    // Mode 0 opens a single-process repo, any other mode a multi-process one
    private val storage: Keva = Keva.getRepo(
        repoName,
        if (storageMode == 0) {
            0
        } else {
            // Every nonzero mode, such as 2 or -1, maps here to 1.
            1
        }
    )

    @Suppress("UNCHECKED_CAST")
    override fun <T> getValue(key: String, defaultValue: T): T {
        // The default's runtime type picks the getter, so getValue(k, 5L) reads a Long and
        // getValue(k, 5) reads an Int; a null or Float default throws.
        return when (defaultValue) {
            is Int -> storage.getInt(key, defaultValue)
            is Long -> storage.getLong(key, defaultValue)
            is Boolean -> storage.getBoolean(key, defaultValue)
            is String -> storage.getString(key, defaultValue)
            else -> throw IllegalArgumentException("[getValueWithDefault] doesn't support this type.")
        } as T
    }

    /**
     * Uses the same dispatch as getValue, so a null or unsupported value throws before anything is
     * stored.
     */
    override fun <T> storeValue(key: String, value: T) {
        when (value) {
            is Int -> storage.storeInt(key, value)
            is Long -> storage.storeLong(key, value)
            is Boolean -> storage.storeBoolean(key, value)
            is String -> storage.storeString(key, value)
            else -> throw IllegalArgumentException("[storeValue] doesn't support this type.")
        }
    }
}
