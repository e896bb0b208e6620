package com.bytedance.auto.lite.douyin.service

import com.bytedance.awemeopen.biz.carplay.env.def.AoAudioFocusService
import com.bytedance.awemeopen.biz.carplay.env.impl.AoAudioFocusServiceImpl
import com.bytedance.bdp.bdpbase.annotation.BdpServiceImpl

/**
 * The host's audio focus for SDK content. Focus goes through the host platform's AudioManagerProxy
 * as in the SDK default, registered with the host priority so it wins over the default.
 */
@BdpServiceImpl(services = [AoAudioFocusService::class], priority = 10000)
class AoCubeAudioFocusServiceImpl : AoAudioFocusServiceImpl()
