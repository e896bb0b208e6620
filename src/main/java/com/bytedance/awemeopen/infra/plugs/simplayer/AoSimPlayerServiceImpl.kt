/*
 * Registers AoSimPlayer as an AoPlayerService implementation at priority -9 through
 * BdpServiceImpl. Each createPlayer call builds a new AoSimPlayer for the given config, and
 * initPlayer lets callers initialise SimKit before any player exists. It also turns player error
 * codes into text from the host application's resources.
 */
package com.bytedance.awemeopen.infra.plugs.simplayer

import com.bytedance.awemeopen.servicesapi.ServiceManager
import com.bytedance.awemeopen.servicesapi.context.AoHostService
import com.bytedance.awemeopen.servicesapi.player.AoPlayerService
import com.bytedance.awemeopen.servicesapi.player.BdpPlayerConfig
import com.bytedance.awemeopen.servicesapi.player.IBdpPlayer
import com.bytedance.bdp.bdpbase.annotation.BdpServiceImpl

@BdpServiceImpl(
    desc = "简播播放器实现",
    title = "简播播放器实现",
    priority = -9,
    services = [AoPlayerService::class]
)
class AoSimPlayerServiceImpl : AoPlayerService {

    override fun createPlayer(config: BdpPlayerConfig?): IBdpPlayer {
        return AoSimPlayer(config)
    }

    override fun initPlayer(config: BdpPlayerConfig?) {
        SimKitHelper.initSimKit(ServiceManager.getService(AoHostService::class.java).hostApplication, config)
    }

    override fun isTTPlayer(): Boolean {
        return super<AoPlayerService>.isTTPlayer()
    }

    /**
     * Four specific codes map to fixed strings; any other code is formatted into the generic
     * message, so -1 yields aos_play_error_code filled with -1.
     */
    override fun parseTips(errCode: Int, tips: String?): String {
        val context = ServiceManager.getService(AoHostService::class.java).hostApplication
        return when (errCode) {
            -499975 -> context.resources.getString(R.string.aos_network_unavailable)
            -499898 -> context.resources.getString(R.string.aos_play_error_401)
            -499897 -> context.resources.getString(R.string.aos_play_error_403)
            -499896 -> context.resources.getString(R.string.aos_play_error_404)
            else -> context.resources.getString(R.string.aos_play_error_code, errCode)
        }
    }
}
