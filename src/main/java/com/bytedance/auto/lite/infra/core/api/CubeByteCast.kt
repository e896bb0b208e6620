/*
 * Wraps an optional IByteCastService for playback control. When no service is registered, each
 * call does nothing: void-like calls yield null, and position and duration read as 0.
 */
package com.bytedance.auto.lite.infra.core.api

import com.bytedance.auto.lite.infra.core.CubeServiceManager
import com.bytedance.auto.lite.serviceapi.bytecast.ByteCastInfo
import com.bytedance.auto.lite.serviceapi.bytecast.IByteCastService

object CubeByteCast {
    private const val TAG = "CubeByteCast"

    /**
     * lazy caches its first result, including null, so a service registered after the first call
     * here is never picked up.
     */
    private val byteCastService: IByteCastService? by lazy {
        CubeServiceManager.getServiceOrNull(IByteCastService::class.java)
    }

    @JvmStatic
    fun init() = byteCastService?.init()

    @JvmStatic
    fun setUrl(castInfo: ByteCastInfo) = byteCastService?.setUrl(castInfo)

    @JvmStatic
    fun play(url: String?, speed: Float) = byteCastService?.play(url, speed)

    @JvmStatic
    fun pause(url: String?) = byteCastService?.pause(url)

    @JvmStatic
    fun stop(url: String?) = byteCastService?.stop(url)

    @JvmStatic
    fun setSpeed(url: String?, speed: Float) = byteCastService?.setSpeed(url, speed)

    @JvmStatic
    fun seek(url: String?, time: Long, flag: Int) = byteCastService?.seek(url, time, flag)

    @JvmStatic
    fun getCurrentPosition(url: String?): Int {
        // Falls back to 0 when the service is absent, which callers cannot tell apart from a real
        // position of zero.
        return byteCastService?.getCurrentPosition(url) ?: 0
    }

    @JvmStatic
    fun getDuration(url: String?): Int {
        return byteCastService?.getDuration(url) ?: 0
    }

    @JvmStatic
    fun getPlayState(url: String?): String? {
        return byteCastService?.getPlayState(url)
    }

}
