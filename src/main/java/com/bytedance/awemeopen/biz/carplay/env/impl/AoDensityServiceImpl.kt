/*
 * Hands each activity and resources hook of AoDensityService straight to the platform and keeps no
 * state of its own. Pre-creation goes to AppLifecycle. Orientation on creation, density on
 * resource access, density restore and configuration changes go to UiManager. The effect of each
 * hook therefore depends on those platform calls and on the order in which the host invokes them.
 */
package com.bytedance.awemeopen.biz.carplay.env.impl

import android.app.Activity
import android.content.res.Configuration
import android.content.res.Resources

import com.bytedance.auto.lite.adaption.framework.AppLifecycle
import com.bytedance.auto.lite.adaption.framework.UiManager
import com.bytedance.awemeopen.biz.carplay.env.def.AoDensityService
import com.bytedance.bdp.bdpbase.annotation.BdpServiceImpl

@BdpServiceImpl(desc = "屏幕密度适配， 基于车娱实现", title = "屏幕密度适配", owner = "developer2", services = [AoDensityService::class], priority = -10)
open class AoDensityServiceImpl : AoDensityService {
    override fun onPreCreate(activity: Activity) {
        AppLifecycle.onActivityPreCreated(activity)
    }

    override fun onCreate(activity: Activity) {
        UiManager.setScreenOrientation(activity)
    }

    override fun onGetResource(res: Resources) {
        UiManager.setDensity(res)
    }

    override fun onRestoreDensity(activity: Activity) {
        UiManager.restoreActivityDensity(activity)
    }

    override fun onConfigurationChanged(activity: Activity, configuration: Configuration) {
        UiManager.updateConfigurationChanged(activity, configuration)
    }
}
