/*
 * Forwards aweme setup and guide-callback registration to the CubeAwemeService from
 * CubeServiceManager.
 */
package com.bytedance.auto.lite.infra.core.api

import com.bytedance.auto.lite.infra.core.CubeServiceManager
import com.bytedance.auto.lite.serviceapi.api.CubeAwemeService

object CubeAweme {
    /**
     * This is an eager non-null lookup, so a missing service makes CubeAweme fail to initialize.
     */
    private val awemeService: CubeAwemeService =
        CubeServiceManager.getService(CubeAwemeService::class.java)

    @JvmStatic
    fun init() {
        awemeService.init()
    }

    @JvmStatic
    fun initDayModeSetting(isDayMode: Boolean) {
        awemeService.initDayModeSetting(isDayMode)
    }

    @JvmStatic
    fun registerGuideCallback(callback: (Int, Int) -> Unit): Boolean {
        // The Boolean is the service's own result, passed back unchanged.
        return awemeService.registerGuideCallback(callback)
    }

    @JvmStatic
    fun unregisterGuideCallback(callback: (Int, Int) -> Unit): Boolean {
        return awemeService.unregisterGuideCallback(callback)
    }

}
