/*
 * Forwards calls to an optional Doraemon debug service that is looked up once on first use.
 */
package com.bytedance.auto.lite.infra.core.debug

import com.bytedance.auto.lite.infra.core.CubeServiceManager
import com.bytedance.auto.lite.serviceapi.debug.CubeDoraemonService

object CubeDoraemon {
    private val doraemonService by lazy {
        CubeServiceManager.getServiceOrNull(CubeDoraemonService::class.java)
    }

    @JvmStatic
    fun enable(enable: Boolean) = doraemonService?.enable(enable)

    @JvmStatic
    fun hasDoraemon() = doraemonService != null

    @JvmStatic
    fun init() = doraemonService?.init()

    @JvmStatic
    fun isEnable() = doraemonService?.isEnable() ?: false
}
