/*
 * Exposes the host app's identity and build details (id, names, version, channel, device, release
 * time, debug flag) as values on a singleton. Each value is fetched from the host info service on
 * first read and then cached for the process lifetime. Each property's getter is renamed with
 * JvmName so that the matching @JvmStatic get function can exist without two JVM methods sharing
 * one signature.
 */
package com.bytedance.auto.lite.infra.core.env

import com.bytedance.auto.lite.infra.core.CubeServiceManager
import com.bytedance.auto.lite.serviceapi.context.CubeHostInfoService

object CubeEnv {
    /**
     * Resolved lazily, so the service manager is queried only when the first value is read, not
     * when CubeEnv loads.
     */
    private val cubeHostInfoService: CubeHostInfoService by lazy {
        CubeServiceManager.getService(CubeHostInfoService::class.java)
    }

    /**
     * Kotlin reads the properties; CubeEnv.getAppId() and the other getters serve Java (without
     * INSTANCE) and Kotlin alike.
     */
    @get:JvmName("appId")
    val appId: Int by lazy { cubeHostInfoService.getHostAid() }

    @JvmStatic
    fun getAppId(): Int = appId

    @get:JvmName("appName")
    val appName: String by lazy { cubeHostInfoService.getHostAppName() }

    @JvmStatic
    fun getAppName(): String = appName

    @get:JvmName("displayName")
    val displayName: String by lazy { cubeHostInfoService.getHostDisplayName() }

    @JvmStatic
    fun getDisplayName(): String = displayName

    @get:JvmName("versionName")
    val versionName: String by lazy { cubeHostInfoService.getHostVersionName() }

    @JvmStatic
    fun getVersionName(): String = versionName

    @get:JvmName("versionCode")
    val versionCode: Int by lazy { cubeHostInfoService.getHostVersionCode() }

    @JvmStatic
    fun getVersionCode(): Int = versionCode

    @get:JvmName("channel")
    val channel: String by lazy { cubeHostInfoService.getHostChannel() }

    @JvmStatic
    fun getChannel(): String = channel

    @get:JvmName("deviceName")
    val deviceName: String by lazy { cubeHostInfoService.getHostDeviceName() }

    @JvmStatic
    fun getDeviceName(): String = deviceName

    @get:JvmName("releaseTime")
    val releaseTime: String by lazy { cubeHostInfoService.getHostReleaseTime() }

    @JvmStatic
    fun getReleaseTime(): String = releaseTime

    /**
     * This value is private, so callers read the debug flag only through isDebug(). It is cached
     * after the first call like the others.
     */
    private val isDebugValue: Boolean by lazy { cubeHostInfoService.hostIsDebug() }

    @JvmStatic
    fun isDebug(): Boolean = isDebugValue
}
