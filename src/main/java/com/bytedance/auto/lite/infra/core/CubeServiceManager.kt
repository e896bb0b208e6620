/*
 * Looks up IBdpService implementations from the BdpManager singleton. The nullable lookups may
 * return null, while the non-null lookups assert that a service is present.
 */
package com.bytedance.auto.lite.infra.core

import com.bytedance.bdp.bdpbase.manager.BdpManager
import com.bytedance.bdp.bdpbase.service.IBdpService

object CubeServiceManager {
    /**
     * Inline with a reified T, so Kotlin callers can omit the Class argument.
     */
    @JvmStatic
    inline fun <reified T : IBdpService> getServiceOrNull(): T? {
        return BdpManager.getInst().getService(T::class.java)
    }

    @JvmStatic
    fun <T : IBdpService> getServiceOrNull(clazz: Class<T>): T? {
        return BdpManager.getInst().getService(clazz)
    }

    @JvmStatic
    inline fun <reified T : IBdpService> getService(): T {
        // The !! throws NullPointerException when no implementation is registered.
        return BdpManager.getInst().getService(T::class.java)!!
    }

    @JvmStatic
    fun <T : IBdpService> getService(clazz: Class<T>) : T{
      return BdpManager.getInst().getService(clazz)!!
    }
}
