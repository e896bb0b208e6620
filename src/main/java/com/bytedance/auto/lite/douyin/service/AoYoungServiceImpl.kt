/*
 * Stubs the young-mode service: the birthday is always null, and young mode is reported off for
 * every context.
 */
package com.bytedance.auto.lite.douyin.service

import android.content.Context

import com.bytedance.awemeopen.biz.carplay.env.def.AoYoungService
import com.bytedance.bdp.bdpbase.annotation.BdpServiceImpl

/**
 * desc   : 青少年服务
 */
@BdpServiceImpl(services = [AoYoungService::class], priority = 10000)
class AoYoungServiceImpl : AoYoungService {

    override fun birthday(): String? {
        return null
    }

    override fun isYoungMode(context: Context): Boolean {
        return false
    }
}
