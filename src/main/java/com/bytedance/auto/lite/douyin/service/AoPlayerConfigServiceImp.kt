/*
 * Adjusts the SDK's player configuration on top of AoPlayerConfigServiceImpl, registered at
 * priority 10000. The seek-bar refresh interval for both listen and watch modes, and the video
 * scale type, come from CubePlatformConfig. Play-item selection is switched by app resources.
 * SurfaceView support needs two things: watermarking enabled in the platform config, and the debug
 * key-value service reporting support.
 */
package com.bytedance.auto.lite.douyin.service

import android.content.Context

import com.bytedance.auto.lite.douyin.R
import com.bytedance.auto.lite.infra.core.config.CubePlatformConfig
import com.bytedance.awemeopen.biz.carplay.env.def.player.AoPlayEnv
import com.bytedance.awemeopen.biz.carplay.env.def.player.AoPlayerConfigService
import com.bytedance.awemeopen.biz.carplay.env.impl.player.AoPlayerConfigServiceImpl
import com.bytedance.awemeopen.biz.carplay_debug.services.CarDebugServiceManager
import com.bytedance.awemeopen.biz.carplay_debug.services.kv.IDebugKvService
import com.bytedance.awemeopen.infra.base.context.AoContext
import com.bytedance.awemeopen.infra.base.player.PlayRequest
import com.bytedance.bdp.bdpbase.annotation.BdpServiceImpl

@BdpServiceImpl(services = [AoPlayerConfigService::class], priority = 10000)
class AoPlayerConfigServiceImp : AoPlayerConfigServiceImpl() {
    override fun getListenSeekBarUpdateInterval(): Long {
        return CubePlatformConfig.seekbarUpdateRateMs()
    }

    override fun getWatchSeekBarUpdateInterval(): Long {
        return CubePlatformConfig.seekbarUpdateRateMs()
    }

    override fun getVideoScaleTypeConfig(context: Context) = CubePlatformConfig.getVideoScaleTypeConfig()

    override fun selectPlayItems(request: PlayRequest, env: AoPlayEnv) {
        val resources = AoContext.getApplication().resources
        // When the boolean resource is on, selection is capped using the integer resource as the
        // maximum size; otherwise the base-class rule applies.
        if (resources.getBoolean(R.bool.select_play_items_less_than_switch)) {
            selectPlayItemsLessThan(
                request,
                env,
                resources.getInteger(R.integer.select_play_items_less_than_max_size)
            )
        } else
            super.selectPlayItems(request, env)
    }

    override fun supportSurfaceView(): Boolean{
        val enableWaterMarking = CubePlatformConfig.enableWaterMarking();
        if(!enableWaterMarking) {
            return false;
        }

        // If no debug key-value service is registered, the result falls back to false.
        return CarDebugServiceManager.getService(IDebugKvService::class.java)?.isSupportSurfaceView(
            AoContext.getApplication()
        ) ?: false
    }
}
