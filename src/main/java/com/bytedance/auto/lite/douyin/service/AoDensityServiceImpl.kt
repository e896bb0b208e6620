/*
 * Density service hooks that route activity and resource lifecycle events to the UiManager and
 * AppLifecycle adaption layers; the class is open so subclasses can override individual hooks.
 */
package com.bytedance.auto.lite.douyin.service

import android.app.Activity
import android.content.res.Configuration
import android.content.res.Resources

import com.bytedance.auto.lite.adaption.framework.AppLifecycle
import com.bytedance.auto.lite.adaption.framework.UiManager
import com.bytedance.awemeopen.biz.carplay.env.def.AoDensityService
import com.bytedance.bdp.bdpbase.annotation.BdpServiceImpl

@BdpServiceImpl(
    services = [AoDensityService::class],
    priority = 10000
)
open class AoDensityServiceImpl : AoDensityService {

    /**
     * Applies the UiManager density to resources that the SDK obtains.
     */
    override fun onGetResource(res: Resources) {
        UiManager.setDensity(res)
    }

    override fun onCreate(activity: Activity) {
        UiManager.setScreenOrientation(activity)
    }

    /**
     * UiManager updates first, then AppLifecycle is notified of the same configuration.
     */
    override fun onConfigurationChanged(activity: Activity, newConfig: Configuration) {
        UiManager.updateConfigurationChanged(activity, newConfig)
        AppLifecycle.onConfigurationChanged(activity, newConfig)
    }

    override fun onPreCreate(activity: Activity) {
        AppLifecycle.onActivityPreCreated(activity)
    }

    override fun onRestoreDensity(activity: Activity) {
        UiManager.restoreActivityDensity(activity)
    }
}
