/*
 * Starts the shared player service once and creates players. init copies the fields of
 * AoPlayerInitConfig into a BdpPlayerConfig and passes it to initPlayer. create returns a new
 * AoDefaultPlayer on every call, each with its own underlying player.
 */
package com.bytedance.awemeopen.infra.base.player

import com.bytedance.awemeopen.servicesapi.ServiceManager
import com.bytedance.awemeopen.servicesapi.player.AoPlayerService
import com.bytedance.awemeopen.servicesapi.player.BdpPlayerConfig
import com.bytedance.awemeopen.servicesapi.player.BdpPlayerLoadListener

object AoPlayer {
    fun init(aoPlayerInitConfig: AoPlayerInitConfig) {
        ServiceManager.getService(AoPlayerService::class.java)
            .initPlayer(convertToBdpPlayerConfig(aoPlayerInitConfig))
    }

    fun create(): IAoPlayer {
        return AoDefaultPlayer()
    }

    private fun convertToBdpPlayerConfig(config: AoPlayerInitConfig): BdpPlayerConfig {
        val bdpConfig = BdpPlayerConfig()
        bdpConfig.debugMode = config.debugMode
        bdpConfig.appChannel = config.appChannel
        bdpConfig.appName = config.appName
        bdpConfig.appVersion = config.appVersion
        bdpConfig.ttSDKAppId = config.ttSDKAppId
        bdpConfig.ttSDKLicensePath = config.ttSDKLicensePath
        // The adapter reads config.loadListener at callback time, so load results are dropped when
        // no listener is set.
        bdpConfig.loadListener = object : BdpPlayerLoadListener {
            override fun onLoadError(e: Throwable) {
                config.loadListener?.onLoadError(e)
            }

            override fun onLoadSuccess() {
                config.loadListener?.onLoadSuccess()
            }
        }
        return bdpConfig
    }
}
