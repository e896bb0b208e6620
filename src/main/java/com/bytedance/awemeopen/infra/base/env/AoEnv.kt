/*
 * Gathers environment facts about the host app and this SDK for other code to read. Most values
 * come fresh on each call from the host service, which is looked up lazily through ServiceManager.
 * Debug state is delegated to AoDebug, and the BD device id comes from a supplier that callers
 * replace through setBdDeviceId. The SDK version name and code are fixed constants. The bizSdk
 * fields are mutable, defaulting to empty and zero, and nothing in this file writes them.
 */
package com.bytedance.awemeopen.infra.base.env

import android.os.Build

import com.bytedance.awemeopen.infra.base.debug.AoDebug
import com.bytedance.awemeopen.infra.base.log.AoLogger
import com.bytedance.awemeopen.servicesapi.ServiceManager
import com.bytedance.awemeopen.servicesapi.context.AoHostService
import com.bytedance.awemeopen.servicesapi.network.ByteNetEnvConfig

object AoEnv {

    private val hostService: AoHostService by lazy {
        ServiceManager.getService(AoHostService::class.java)
    }

    /**
     * Returns an empty string until setBdDeviceId installs a supplier. getBdDeviceId invokes it on
     * every call, so the id is not cached here.
     */
    private var bdDeviceIdSupplier: () -> String = { "" }

    const val CHANNEL_LOCAL_TEST = "local_test"

    var bizSdkName: String = ""

    var bizSdkVersionName: String = ""

    var bizSdkVersionCode: Long = 0L

    @JvmStatic
    fun getAppName(): String = hostService.getHostAppName()

    @JvmStatic
    fun isDebug(): Boolean = AoDebug.isDebug()

    /**
     * The channel is checked first, so AoDebug.isDebug, with its possible background file check,
     * runs only when the channel is not local_test.
     */
    @JvmStatic
    fun isDebugOrLocalTest(): Boolean = isLocalTest() || AoDebug.isDebug()

    /**
     * The channel must equal local_test exactly; the comparison is case-sensitive.
     */
    @JvmStatic
    fun isLocalTest(): Boolean = CHANNEL_LOCAL_TEST == getChannel()

    @JvmStatic
    fun getChannel(): String = hostService.getHostChannel()

    @JvmStatic
    fun getHostVersionName(): String = hostService.getHostVersionName()

    @JvmStatic
    fun getHostVersionCode(): Int = hostService.getHostVersionCode()

    @JvmStatic
    fun getHostUpdateVersionCode(): Int = hostService.getHostUpdateVersionCode()

    @JvmStatic
    fun getDeviceId(): String = hostService.getDeviceId()

    @JvmStatic
    fun getInstallId(): String = hostService.getInstallId()

    @JvmStatic
    fun setBdDeviceId(id: () -> String) {
        bdDeviceIdSupplier = id
    }

    @JvmStatic
    fun getBdDeviceId(): String = bdDeviceIdSupplier.invoke()

    @JvmStatic
    fun getDevicePlatfom(): String = "android"

    @JvmStatic
    fun getOSVersion(): String = Build.VERSION.RELEASE

    fun isTob(): Boolean = hostService.getHostType() == AoHostService.HostType.TOB

    @JvmStatic
    fun getHostAid(): String = hostService.getHostAid()

    /**
     * 宿主网络配置
     */
    fun getByteNetEnvConfig(): ByteNetEnvConfig? {
        return hostService.getByteNetEnvConfig()
    }


    /**
     * sdk版本号
     */
    @JvmStatic
    fun getRawSdkVersionCode(): Long = 20308L


    /**
     * sdk版本名
     */
    @JvmStatic
    fun getRawSdkVersionName(): String = "2.3.8"


    /**
     * 获取SdkVersionName的三位数api
     */
    @JvmStatic
    fun getSdkVersionName3Digit(): String {
        // Keeps the text before the first hyphen, then at most its first three dot-separated
        // parts. For example, "2.3.8-rc.1" becomes "2.3.8", and the raw "2.3.8" passes through
        // unchanged. On an exception, the raw name is returned.
        var sdkVersionName = getRawSdkVersionName()
        try {
            sdkVersionName = sdkVersionName.split("-")
                .first()
                .run {
                    split(".")
                        .take(3)
                        .joinToString(".")
                }
        } catch (e: Exception) {
            AoLogger.e("", "getSdkVersionName3Digit error")
        }
        return sdkVersionName
    }

    @JvmStatic
    fun getSdkVersionCode3Digit() :Long = getRawSdkVersionCode()

}
