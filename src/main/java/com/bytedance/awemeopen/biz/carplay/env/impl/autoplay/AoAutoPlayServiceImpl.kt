/*
 * Registers an AoAutoPlayService at priority -10 that allows auto-play everywhere.
 */
package com.bytedance.awemeopen.biz.carplay.env.impl.autoplay

import android.content.Context
import com.bytedance.awemeopen.biz.carplay.env.def.autoplay.AoAutoPlayInfo
import com.bytedance.awemeopen.biz.carplay.env.def.autoplay.AoAutoPlayService
import com.bytedance.bdp.bdpbase.annotation.BdpServiceImpl

@BdpServiceImpl(
    services = [AoAutoPlayService::class],
    owner = "owner_one",
    priority = -10,
    title = "自动起播",
    desc = "决定某个容器能否自动启播"
)
class AoAutoPlayServiceImpl : AoAutoPlayService {
    /**
     * Ignores both the context and the info, so every container may start playing on its own.
     */
    override fun canAutoPlay(context: Context, info: AoAutoPlayInfo): Boolean {
        return true
    }
}
