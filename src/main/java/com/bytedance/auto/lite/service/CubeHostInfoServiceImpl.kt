/*
 * Supplies host app details to the service framework. Package and application info are read once
 * from the PackageManager when the object is built. Identity values such as aid, app name, debug
 * flag and release time are fixed constants. Display name, channel and device name come from the
 * manifest label and meta-data.
 */
package com.bytedance.auto.lite.service

import android.content.pm.PackageManager
import android.os.Build

import com.bytedance.auto.lite.apps.framework.CubeBaseApplication
import com.bytedance.auto.lite.serviceapi.context.CubeHostInfoService
import com.bytedance.bdp.bdpbase.annotation.BdpServiceImpl

@BdpServiceImpl(priority = 10000, services = [CubeHostInfoService::class])
class CubeHostInfoServiceImpl : CubeHostInfoService{

    private val application = CubeBaseApplication.application

    private val packageInfo = application.run {
        packageManager.getPackageInfo(packageName, 0)
    }

    private val meta = application.run {
        packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA)
    }

    override fun getHostApplication() = application

    override fun hostIsDebug() = false

    override fun getHostAid() = 3292

    override fun getHostAppName() = "byte_autoservice_lite"

    override fun getHostDisplayName() = meta.loadLabel(application.packageManager).toString()

    /**
     * Android P and later expose a Long version code; toInt keeps only its low 32 bits, so values
     * above Int.MAX_VALUE would wrap.
     */
    override fun getHostVersionCode() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        packageInfo.longVersionCode.toInt()
    } else {
        packageInfo.versionCode
    }

    override fun getHostVersionName() = packageInfo?.versionName ?: ""

    /**
     * Falls back to "test" when the manifest meta-data has no channel key; device_name falls back
     * to an empty string the same way.
     */
    override fun getHostChannel(): String = meta.metaData.getString("channel", "test")

    override fun getHostDeviceName(): String = meta.metaData.getString("device_name", "")

    override fun getHostReleaseTime(): String = "20250228"
}
