/*
 * Adapts the SDK's system UI handling. System UI is enabled only for AwemeBaseActivity screens
 * whose system UI type is FEED or IMAGE, and then only when the platform config asks for
 * full-screen video. Hover-listener setup is logged and handed to the registered
 * CubePlatformConfigService.
 */
package com.bytedance.auto.lite.douyin.service

import android.app.Activity
import android.view.View

import com.bytedance.auto.lite.infra.core.CubeServiceManager
import com.bytedance.auto.lite.infra.core.config.CubePlatformConfig
import com.bytedance.auto.lite.infra.core.log.CubeLogger
import com.bytedance.auto.lite.serviceapi.config.CubePlatformConfigService
import com.bytedance.awemeopen.biz.carplay.base.activity.AwemeBaseActivity
import com.bytedance.awemeopen.biz.carplay.env.def.AoSystemUIService
import com.bytedance.awemeopen.biz.carplay.env.impl.AoSystemUIServiceImpl
import com.bytedance.bdp.bdpbase.annotation.BdpServiceImpl

@BdpServiceImpl(priority = 10000,services = [AoSystemUIService::class], owner = "rroe",
    desc = "系统UI调整", title = "系统UI调整")
class AoSystemUIServiceImp : AoSystemUIServiceImpl() {
    private val TAG = "AoSystemUIServiceImp"

    override fun isSystemUIEnabled(activity: Activity): Boolean {
        if (activity !is AwemeBaseActivity) {
            return false
        }
        // Any other type, including an unrecognised one, falls through to false.
        when(activity.getSystemUIType()) {
            "FEED", "IMAGE" -> return CubePlatformConfig.videoFullScreen()
        }
        return false
    }

    override fun toSetOnHoverListener(view: View) {
        CubeLogger.i(TAG, "toSetOnHoverListener()_called_with: view = $view")
        // With no config service registered, the call is skipped without error.
        CubeServiceManager.getServiceOrNull(CubePlatformConfigService::class.java)?.toSetOnHoverListener(view)
    }
}
