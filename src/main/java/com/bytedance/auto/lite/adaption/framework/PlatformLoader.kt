/*
 * Holds the process-wide Platform and runs its startup. setPlatform must come before start or any
 * read, because the lateinit property throws until it is assigned.
 */
package com.bytedance.auto.lite.adaption.framework

import android.content.Context
import com.bytedance.auto.lite.adaption.gateway.south.AdaptionLogger

object PlatformLoader {

    const val TAG = "PlatformLoader"

    /**
     * The explicit getPlatform function would clash with the property's default getter on the JVM,
     * so the getter is renamed.
     */
    @get:JvmName("platform")
    lateinit var platform: Platform
        private set

    fun getPlatform(): Platform = platform

    fun setPlatform(platform: Platform) {
        AdaptionLogger.d(TAG, "setPlatform()")
        this.platform = platform
    }

    @JvmStatic
    fun start(context: Context) {
        AdaptionLogger.d(TAG, "start()")
        // Order matters: boot, then setupComponent, then runComponent, and UiManager only after
        // all three.
        platform.boot(context)
        platform.setupComponent()
        platform.runComponent()
        UiManager.init(context)
    }
}
