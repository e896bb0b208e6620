/*
 * Supplies the SDK with the host app's identity, version, channel and application context by
 * forwarding each query to CubeAppLogger, CubeEnv or CubeContext. The video view, profile fragment
 * and host type all come back null, and the two feed callbacks do nothing. getByteNetEnvConfig is
 * the only method with logic. It is gated by a platform config switch, and it turns the network
 * environment and channel held by the debug key-value service into a header name plus a map from
 * URL prefixes to that channel.
 */
package com.bytedance.auto.lite.douyin.service

import android.app.Application
import android.content.Context
import android.os.Bundle

import com.bytedance.auto.lite.infra.core.applog.CubeAppLogger
import com.bytedance.auto.lite.infra.core.config.CubePlatformConfig
import com.bytedance.auto.lite.infra.core.context.CubeContext
import com.bytedance.auto.lite.infra.core.env.CubeEnv
import com.bytedance.awemeopen.biz.carplay_debug.services.CarDebugServiceManager
import com.bytedance.awemeopen.biz.carplay_debug.services.kv.IDebugKvService
import com.bytedance.awemeopen.servicesapi.context.AoHostService
import com.bytedance.awemeopen.servicesapi.network.ByteNetEnvConfig
import com.bytedance.awemeopen.servicesapi.platform.IHostProfileFragment
import com.bytedance.awemeopen.servicesapi.platform.IHostVideoView
import com.bytedance.bdp.bdpbase.annotation.BdpServiceImpl

/**
 * className：AoHostServiceImpl
 */
@BdpServiceImpl(
    services = [AoHostService::class],
    priority = 10000
)
class AoHostServiceImpl : AoHostService {
    override fun getInstallId(): String {
        return CubeAppLogger.installId()
    }

    override fun getDeviceId(): String {
        return CubeAppLogger.deviceId()
    }

    override fun getHostVersionName(): String {
        return CubeEnv.getVersionName()
    }

    override fun getHostVersionCode(): Int {
        return CubeEnv.getVersionCode()
    }

    /**
     * Reports the same value as getHostVersionCode, so the update version code and the version
     * code can never differ.
     */
    override fun getHostUpdateVersionCode(): Int {
        return CubeEnv.getVersionCode()
    }

    override fun getHostAppName(): String {
        return CubeEnv.getAppName()
    }

    override fun hostIsDebug(): Boolean {
        return CubeEnv.isDebug()
    }

    /**
     * The numeric app id from CubeEnv is handed over as its decimal string form.
     */
    override fun getHostAid(): String {
        return CubeEnv.getAppId().toString()
    }

    override fun getHostChannel(): String {
        return CubeEnv.getChannel()
    }

    override fun makeHostVideoView(context: Context, bundle: Bundle): IHostVideoView? {
        return null
    }

    override fun makeHostProfileFragment(
        context: Context,
        bundle: Bundle
    ): IHostProfileFragment? {
        return null
    }

    override fun onFeedDestroy() {
        // no-ops
    }

    override fun onFeedUserVisible() {
        // no-ops
    }

    override fun getHostType(): AoHostService.HostType? {
        return null
    }

    override fun getHostApplication(): Application? {
        return CubeContext.getApplication()
    }

    override fun getByteNetEnvConfig(): ByteNetEnvConfig? {
        // When the switch is off, the debug service is never consulted and no environment override
        // is applied.
        if (!CubePlatformConfig.enableWaterMarking()) {
            return null
        }
        // This reads the hostApplication property, which calls getHostApplication(), so the
        // context passed on below may be null.
        val context = hostApplication
        val debugService = CarDebugServiceManager.getService(IDebugKvService::class.java)
        // A missing debug service or a null value becomes "". That matches neither branch below,
        // so the method then returns null.
        val boeOrPPEOrOnline = debugService?.getNetEnv(context) ?: ""
        val boeOrPPEChannelNumber = debugService?.getNetEnvChannel(context) ?: ""

        // Route the selected test environment's hosts to the configured channel
        return if (boeOrPPEOrOnline == "boe") {
            // For "boe", both URL prefixes map to the same stored channel, even when that channel
            // is the empty string.
            ByteNetEnvConfig(
                "x-use-boe",
                mapOf(
                    "http://open-boe.douyin.com/" to boeOrPPEChannelNumber,
                    "https://open.douyin.com/oauth/" to boeOrPPEChannelNumber
                )
            )
        } else if (boeOrPPEOrOnline == "ppe") {
            // The "ppe" case uses a different header and swaps the first prefix, while the oauth
            // prefix stays the same as in the "boe" case.
            ByteNetEnvConfig(
                "x-use-ppe",
                mapOf(
                    "https://content-open.douyin.com/" to boeOrPPEChannelNumber,
                    "https://open.douyin.com/oauth/" to boeOrPPEChannelNumber
                )
            )
        } else {
            // Any other stored value, including "", produces no override.
            null
        }
    }
}
