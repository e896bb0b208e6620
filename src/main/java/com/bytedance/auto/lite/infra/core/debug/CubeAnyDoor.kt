/*
 * Forwards calls to an optional AnyDoor debug service; if it is absent, calls do nothing and
 * return false.
 */
package com.bytedance.auto.lite.infra.core.debug

import com.bytedance.auto.lite.infra.core.CubeServiceManager
import com.bytedance.auto.lite.serviceapi.debug.CubeAnyDoorService

object CubeAnyDoor {
    /**
     * Looked up once on first use; a null result is kept, so the lookup is never retried.
     */
    private val anyDoorService by lazy {
        CubeServiceManager.getServiceOrNull(CubeAnyDoorService::class.java)
    }

    @JvmStatic
    fun getAnywhereSwitch() = anyDoorService?.getAnywhereSwitch() ?: false

    @JvmStatic
    fun hasAnyDoor() = anyDoorService != null

    @JvmStatic
    fun init() {
        anyDoorService?.init()
    }

    @JvmStatic
    fun switchEnable(enable: Boolean) = anyDoorService?.switchEnable(enable)?: false
}
