/*
 * Base Application that wires up app-wide startup and memory handling. attachBaseContext publishes
 * the instance, starts a launch trace and initializes storage. onCreate then logs version info and
 * runs Cube.init. The memory callbacks release Glide's in-memory image cache.
 */
package com.bytedance.auto.lite.apps.framework

import android.app.Application
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager

import com.bumptech.glide.Glide
import com.bytedance.auto.lite.infra.core.CubeServiceManager
import com.bytedance.auto.lite.infra.core.debug.CubeDoraemon
import com.bytedance.auto.lite.infra.core.log.CubeLogger
import com.bytedance.auto.lite.infra.core.npth.CubeNpth
import com.bytedance.auto.lite.infra.impls.keva.init.CubeStorageInitializer
import com.bytedance.auto.lite.serviceapi.monitor.CubeMonitorService
import com.bytedance.auto.lite.serviceapi.npth.ExceptionBusinessType
import com.bytedance.auto.lite.serviceapi.npth.ExceptionPriority

open class CubeBaseApplication : Application() {

    companion object {
        private const val TAG = "CubeBaseApplication"
        /**
         * Set in attachBaseContext, the earliest app callback. Because it is lateinit, reading it
         * before then throws.
         */
        lateinit var application: Application
    }

    private val isDebuggable: Boolean by lazy {
        // True when the debuggable flag is set in applicationInfo, worked out on first read.
        applicationInfo.flags.and(ApplicationInfo.FLAG_DEBUGGABLE) != 0
    }

    private fun getAppVersion(): String {
        return try {
            packageManager.getPackageInfo(packageName, 0).versionName
        } catch (e: PackageManager.NameNotFoundException) {
            // A failed package lookup is reported at priority p2, and "unknown" is logged as the
            // version instead.
            CubeNpth.reportCustomException(
                ExceptionPriority.p2,
                ExceptionBusinessType.Framework,
                "get_app_version_fail",
                throwable = e
            )
            "unknown"
        }
    }

    override fun attachBaseContext(base: Context?) {
        // Assigned before super is called, so code reached during attach can already read
        // application.
        application = this
        super.attachBaseContext(base)
        CubeServiceManager.getServiceOrNull(CubeMonitorService::class.java)?.startLaunchTrace()
        CubeStorageInitializer.initDepSDK(this)
    }

    override fun onCreate() {
        super.onCreate()
        CubeLogger.i(TAG, "AppVersion: ${getAppVersion()}, isDebug: $isDebuggable, CubeVersion: 3.20.1")
        Cube.init(this)
        CubeDoraemon.init()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        Glide.get(this).clearMemory()
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        // At TRIM_MEMORY_UI_HIDDEN the whole memory cache is cleared. Every level, that one
        // included, is also passed on to Glide's own trimMemory.
        if (level == TRIM_MEMORY_UI_HIDDEN) {
            Glide.get(this).clearMemory()
        }
        Glide.get(this).trimMemory(level)
    }
}
