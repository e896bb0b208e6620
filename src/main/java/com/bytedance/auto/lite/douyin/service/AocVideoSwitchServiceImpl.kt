/*
 * Chooses the concrete player implementation on first use and forwards the SDK's player calls to
 * it. initPlayer, createPlayer and parseTips all go through the chosen delegate, while isTTPlayer
 * keeps the interface default.
 */
package com.bytedance.auto.lite.douyin.service

import com.bytedance.awemeopen.biz.carplay_debug.services.CarDebugServiceManager
import com.bytedance.awemeopen.biz.carplay_debug.services.bdp.CarEnvVideoEmptyServiceImpl
import com.bytedance.awemeopen.biz.carplay_debug.services.kv.IDebugKvService
import com.bytedance.awemeopen.infra.base.context.AoContext
import com.bytedance.awemeopen.infra.plugs.simplayer.AoSimPlayerServiceImpl
import com.bytedance.awemeopen.servicesapi.player.AoPlayerService
import com.bytedance.awemeopen.servicesapi.player.BdpPlayerConfig
import com.bytedance.awemeopen.servicesapi.player.IBdpPlayer
import com.bytedance.bdp.bdpbase.annotation.BdpServiceImpl

@BdpServiceImpl(
    services = [AoPlayerService::class], priority = 10000, owner = "rroe",
    desc = "音频内容音频焦点， 允许改变提供的audioSystemStream", title = "音频内容音频焦点"
)
class AocVideoSwitchServiceImpl: AoPlayerService {

    /**
     * Evaluated once, on first access, under Kotlin's default synchronized lazy mode, so a later
     * change to the debug player type does not affect this instance. Only the exact value
     * "emptyplayer" selects the empty player. Any other value, or a missing debug service (null),
     * selects the sim player.
     */
    val service: AoPlayerService by lazy {
        val playerType = CarDebugServiceManager.getService(IDebugKvService::class.java)?.getPlayerType(AoContext.getApplication())
        if (playerType == "emptyplayer") {
            CarEnvVideoEmptyServiceImpl()
        } else AoSimPlayerServiceImpl()
    }

    override fun isTTPlayer(): Boolean {
        return super.isTTPlayer()
    }

    override fun initPlayer(config: BdpPlayerConfig?) {
        service.initPlayer(config)
    }

    override fun createPlayer(config: BdpPlayerConfig?): IBdpPlayer {
        return service.createPlayer(config)
    }

    override fun parseTips(errorCode: Int, crashStack: String?): String {
        return service.parseTips(errorCode, crashStack)
    }

}
