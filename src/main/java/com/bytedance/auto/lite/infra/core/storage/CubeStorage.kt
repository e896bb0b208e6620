/*
 * Hands out key-value repositories from a lazily resolved CubeStorageService.
 */
package com.bytedance.auto.lite.infra.core.storage

import com.bytedance.auto.lite.infra.core.CubeServiceManager
import com.bytedance.auto.lite.serviceapi.storage.CubeStorageMode
import com.bytedance.auto.lite.serviceapi.storage.CubeStorageRepo
import com.bytedance.auto.lite.serviceapi.storage.CubeStorageService

object CubeStorage {

    private val storageService: CubeStorageService by lazy {
        CubeServiceManager.getService(CubeStorageService::class.java)
    }

    /**
     * If mode is omitted, 0 is passed through to the service.
     */
    @JvmStatic
    fun getRepo(repoName: String, @CubeStorageMode mode: Int = 0): CubeStorageRepo {
        return storageService.getRepo(repoName, mode)
    }

    @JvmStatic
    fun getSettingManager(): CubeStorageRepo {
        // A shortcut for the repo named kv_settings with the default mode, so each caller receives
        // whatever the service returns for that name.
        return getRepo("kv_settings")
    }
}
