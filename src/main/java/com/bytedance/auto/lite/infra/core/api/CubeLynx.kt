/*
 * Gates Lynx usage behind optional services. Initialization goes to ILynxService with the
 * application context, and views come from ILynxViewCreatorService only after Lynx reports it is
 * initialized. A boolean flag persisted in settings storage records resource configuration.
 */
package com.bytedance.auto.lite.infra.core.api

import android.content.Context
import com.bytedance.auto.lite.infra.core.CubeServiceManager
import com.bytedance.auto.lite.infra.core.context.CubeContext
import com.bytedance.auto.lite.infra.core.log.CubeLogger
import com.bytedance.auto.lite.infra.core.storage.CubeStorage
import com.bytedance.auto.lite.serviceapi.api.ILynxCardInterface
import com.bytedance.auto.lite.serviceapi.api.ILynxService
import com.bytedance.auto.lite.serviceapi.api.ILynxViewCreatorService
import com.bytedance.auto.lite.serviceapi.storage.CubeStorageRepo

object CubeLynx {
    private const val TAG = "CubeLynx"
    private const val CONST_HAS_RENDER_LYNX_VIEW = "has_render_lynx_view"


    /**
     * Each lazy caches its first lookup, null included, so a service registered later is never
     * seen.
     */
    private val lynxService by lazy {
        CubeServiceManager.getServiceOrNull(ILynxService::class.java)
    }

    private val lynxViewCreatorService by lazy {
        CubeServiceManager.getServiceOrNull(ILynxViewCreatorService::class.java)
    }

    private val kv: CubeStorageRepo by lazy {
        CubeStorage.getSettingManager()
    }

    /**
     * Returns null without doing anything when ILynxService is absent.
     */
    @JvmStatic
    fun initGecko() = lynxService?.initGecko(CubeContext.getApplication())


    @JvmStatic
    fun initLynx() = lynxService?.initLynx(CubeContext.getApplication())

    @JvmStatic
    fun hasInitLynx(): Boolean{
        return lynxService?.hasInitLynx() ?: false
    }

    @JvmStatic
    fun hasConfigureLynxRes(): Boolean {
        // Reads false until updateHasConfigureLynxRes stores a value.
        return kv.getValue(CONST_HAS_RENDER_LYNX_VIEW, false)
    }

    @JvmStatic
    fun updateHasConfigureLynxRes(flag: Boolean) {
        CubeLogger.d(TAG, "updateHasConfigureLynxRes flag: $flag")
        kv.storeValue(CONST_HAS_RENDER_LYNX_VIEW, flag)
    }

    /**
     * Lynx 未初始化时返回 null
     */
    @JvmStatic
    fun createLynxView(context: Context): ILynxCardInterface? {
        // The != true check also covers a missing ILynxService, since null is not true. A missing
        // creator service also yields null.
        if (lynxService?.hasInitLynx() != true) return null
        return lynxViewCreatorService?.createLynxView(context)
    }
}
