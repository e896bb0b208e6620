/*
 * Implements ICubeAdaptionService by passing its status bar queries to the platform's system UI
 * settings. That settings object is fetched from PlatformLoader on first use and reused by both
 * methods afterwards.
 */
package com.bytedance.auto.lite.adaption.platform

import android.content.Context
import com.bytedance.auto.lite.adaption.common.ISystemUiSettings
import com.bytedance.auto.lite.adaption.framework.PlatformLoader
import com.bytedance.auto.lite.serviceapi.api.ICubeAdaptionService
import com.bytedance.bdp.bdpbase.annotation.BdpServiceImpl

@BdpServiceImpl(
    priority = -10,
    services = [ICubeAdaptionService::class]
)
class CubeAdaptionServiceImpl : ICubeAdaptionService {

    private val systemUiSettings: ISystemUiSettings by lazy {
        PlatformLoader.getPlatform().systemUiSettings
    }

    override fun enableImmerseStatusBar(): Boolean {
        return systemUiSettings.enableImmerseStatusBar()
    }

    override fun getStatusBarHeight(context: Context): Int {
        return systemUiSettings.getStatusBarHeight(context)
    }
}
