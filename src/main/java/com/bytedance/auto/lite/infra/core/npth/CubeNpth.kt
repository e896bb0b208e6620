/*
 * A static facade over an optional crash-reporting service that is looked up once, when this
 * object is initialized. Each call becomes a no-op returning null if no service was found.
 */
package com.bytedance.auto.lite.infra.core.npth

import com.bytedance.auto.lite.infra.core.CubeServiceManager
import com.bytedance.auto.lite.serviceapi.npth.CubeNpthService
import com.bytedance.auto.lite.serviceapi.npth.ExceptionBusinessType
import com.bytedance.auto.lite.serviceapi.npth.ExceptionPriority

object CubeNpth {

    private const val TAG = "CubeNpth"
    private val npthService = CubeServiceManager.getServiceOrNull(
        CubeNpthService::class.java
    )

    // Returns null when no crash service is registered
    @JvmStatic
    fun init(): Unit? {
        return npthService?.init()
    }

    /**
     * A null errInfo is sent as an empty string, and the default throwable records the stack at
     * the moment of reporting.
     */
    @JvmStatic
    fun reportCustomException(
        priority: ExceptionPriority, businessType: ExceptionBusinessType, exceptionTag: String = "",
        errInfo: String? = "", throwable: Throwable = Throwable()
    ): Unit? {
        return npthService?.reportCustomException(priority, businessType, exceptionTag, errInfo.orEmpty(), throwable)
    }
}
