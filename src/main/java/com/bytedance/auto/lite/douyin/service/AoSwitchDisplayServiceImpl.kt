/*
 * Declares home-display switching unsupported: both the support check and the automatic-switch
 * query always return false. The class is open, so a subclass can override this.
 */
package com.bytedance.auto.lite.douyin.service

import android.content.Context

import com.bytedance.awemeopen.biz.carplay.env.def.AoSwitchDisplayService
import com.bytedance.bdp.bdpbase.annotation.BdpServiceImpl

/**
 *@Description  :  切换HomeDisplay能力，默认不支持
 */
@BdpServiceImpl(services = [AoSwitchDisplayService::class], priority = 10000)
open class AoSwitchDisplayServiceImpl : AoSwitchDisplayService {
    override fun isSupported(context: Context): Boolean {
        return false
    }

    override fun autoSwitchDisplayFromCidToPid(): Boolean {
        return false
    }

}
