/*
 * Forwards video page pause and resume, along with their activity, to the systemUiSettings of the
 * platform that PlatformLoader returns. It keeps no state and looks the platform up again on every
 * call.
 */
package com.bytedance.awemeopen.biz.carplay.env.impl

import android.app.Activity
import com.bytedance.auto.lite.adaption.framework.PlatformLoader
import com.bytedance.awemeopen.biz.carplay.env.def.AoKeepScreenOnService
import com.bytedance.bdp.bdpbase.annotation.BdpServiceImpl

@BdpServiceImpl(services = [AoKeepScreenOnService::class], priority = -10,
        title = "熄屏控制",
        desc = "熄屏控制",
        owner = "owner_a")
class AoKeepScreenOnServiceImpl : AoKeepScreenOnService {
    override fun onVideoPagePause(activity: Activity) {
        PlatformLoader.getPlatform().systemUiSettings.onVideoPagePause(activity)
    }

    override fun onVideoPageResume(activity: Activity) {
        PlatformLoader.getPlatform().systemUiSettings.onVideoPageResume(activity)
    }

}
