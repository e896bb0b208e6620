package com.bytedance.auto.lite.infra.core.env

import com.bytedance.auto.lite.infra.core.CubeServiceManager
import com.bytedance.auto.lite.serviceapi.context.CubeHostInfoService

/**
 * Each value is fetched from the host service on first read and then cached for the process
 * lifetime, so later host changes are not seen.
 */
object CubeEnv {
    /**
     * Resolved on the first property read, not when the object loads.
     */
    private val cubeHostInfoService: CubeHostInfoService by lazy {
        CubeServiceManager.getService(CubeHostInfoService::class.java)
    }

    /**
     * Java callers can use CubeEnv.getAppId() without INSTANCE.
     */
    @JvmStatic
    val appId: Int by lazy { cubeHostInfoService.getHostAid() }
    @JvmStatic
    val appName: String by lazy { cubeHostInfoService.getHostAppName() }
    @JvmStatic
    val displayName: String by lazy { cubeHostInfoService.getHostDisplayName() }

    @JvmStatic
    val versionName: String by lazy { cubeHostInfoService.getHostVersionName() }
    @JvmStatic
    val versionCode: Int by lazy { cubeHostInfoService.getHostVersionCode() }

    @JvmStatic
    val channel: String by lazy { cubeHostInfoService.getHostChannel() }

    @JvmStatic
    val deviceName: String by lazy { cubeHostInfoService.getHostDeviceName() }

    @JvmStatic
    val releaseTime: String by lazy { cubeHostInfoService.getHostReleaseTime() }

    @JvmStatic
    val isDebug: Boolean by lazy { cubeHostInfoService.hostIsDebug() }
}
