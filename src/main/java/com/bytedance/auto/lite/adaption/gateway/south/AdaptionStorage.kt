/*
 * Hands out the settings storage repository from CubeStorage when a storage service is registered.
 * Without one, it returns an inline repository that logs every call as an error, keeps nothing and
 * always returns the caller's default value.
 */
package com.bytedance.auto.lite.adaption.gateway.south

import com.bytedance.auto.lite.infra.core.CubeServiceManager
import com.bytedance.auto.lite.infra.core.storage.CubeStorage
import com.bytedance.auto.lite.serviceapi.storage.CubeStorageRepo
import com.bytedance.auto.lite.serviceapi.storage.CubeStorageService

object AdaptionStorage {
    private const val TAG = "AdaptionStorage"
    /**
     * Unlike the other adapters, this lookup is lazy, so it runs on the first getSettingManager
     * call rather than when the object initialises.
     */
    private val storageService by lazy {
        CubeServiceManager.getServiceOrNull(CubeStorageService::class.java)
    }

    private val hasImpl: Boolean by lazy { storageService != null }
    private val emptyImpl = object : CubeStorageRepo {
        // Example: getValue("volume", 5) returns 5 every time, even after storeValue("volume", 8),
        // because no write is kept.
        override fun <T : Any?> getValue(key: String, defaultValue: T): T {
            AdaptionLogger.e(TAG, "empty CubeStorageRepo getValue key: $key, defaultValue: $defaultValue")
            return defaultValue
        }

        override fun <T : Any?> storeValue(key: String, value: T) {
            AdaptionLogger.e(TAG, "empty CubeStorageRepo storeValue key: $key, value: $value")
        }
    }

    fun getSettingManager(): CubeStorageRepo {
        return if (hasImpl) {
            CubeStorage.getSettingManager()
        } else {
            emptyImpl
        }
    }
}
