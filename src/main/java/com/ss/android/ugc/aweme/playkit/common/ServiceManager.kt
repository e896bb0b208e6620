package com.ss.android.ugc.aweme.playkit.common

import java.util.concurrent.ConcurrentHashMap

/**
 * Looks up the player SDK's services by implementation class name, so the SDK's layers need not
 * depend on each other's implementations. Each class is created once, through its no-argument
 * constructor, and shared; a name that does not resolve gives null.
 */
object ServiceManager {

    private const val TAG = "ServiceManager"

    private val services = ConcurrentHashMap<String, Any>()

    @JvmStatic
    fun getCompatService(className: String?): Any? {
        if (className.isNullOrEmpty()) return null
        services[className]?.let { return it }
        synchronized(services) {
            services[className]?.let { return it }
            return try {
                val service = Class.forName(className).getDeclaredConstructor().newInstance()
                services[className] = service
                service
            } catch (t: Throwable) {
                Logger.printE(TAG, "getCompatService $className failed", t)
                null
            }
        }
    }
}
