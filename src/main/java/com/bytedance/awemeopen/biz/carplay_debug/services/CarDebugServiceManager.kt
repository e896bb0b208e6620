/*
 * Keeps one debug service per class name in an in-memory map, so callers can look a service up by
 * its class.
 */
package com.bytedance.awemeopen.biz.carplay_debug.services

object CarDebugServiceManager {

    private val serviceMap = mutableMapOf<String, IDebugService>()

    inline fun <reified T : IDebugService> getService(): T? {
        return getService(T::class.java)
    }

    fun <T : IDebugService> getService(clazz: Class<T>): T? {
        // Returns null when nothing was registered under this class name; the cast goes to a
        // generic T, so it does not check the stored object against the requested class.
        return serviceMap[clazz.name] as? T
    }

    fun regService(clazz: Class<out IDebugService>, service: IDebugService) {
        // Registering again under the same class replaces the earlier service.
        serviceMap[clazz.name] = service
    }

}
