/*
 * Exposes the host Application, fetched once through the host info service on first access and
 * cached after that.
 */
package com.bytedance.auto.lite.infra.core.context

import android.app.Application
import com.bytedance.auto.lite.infra.core.CubeServiceManager
import com.bytedance.auto.lite.serviceapi.context.CubeHostInfoService

object CubeContext {

    private val cubeHostInfoService: CubeHostInfoService by lazy {
        CubeServiceManager.getService(CubeHostInfoService::class.java)
    }

    /**
     * 宿主的Application对象
     */
    @get:JvmName("application")
    val application: Application by lazy { cubeHostInfoService.getHostApplication() }

    /**
     * Gives Java callers a static accessor that returns the same cached instance.
     */
    @JvmStatic
    fun getApplication(): Application = application
}
