/*
 * Connects the host app to the Douyin open SDK. init starts the Bdp framework with the application
 * and then the AwemeOpen SDK. Guide route callbacks are added and removed through
 * AoGuideLocationStateHelper, and the debug home page opens through DouyinDebugModule. Day-mode
 * changes are ignored.
 */
package com.bytedance.auto.lite.douyin.service

import android.content.Context

import com.bytedance.auto.lite.douyin.debug.DouyinDebugModule
import com.bytedance.auto.lite.infra.core.context.CubeContext
import com.bytedance.auto.lite.init.BdpIniter
import com.bytedance.auto.lite.serviceapi.api.CubeAwemeService
import com.bytedance.awemeopen.biz.carplay.aweme.AwemeOpenIniter
import com.bytedance.bdp.bdpbase.annotation.BdpServiceImpl

@BdpServiceImpl(
    services = [CubeAwemeService::class], priority = -10
)
class CubeAwemeServiceImpl : CubeAwemeService {

    override fun initDayModeSetting(isDayMode: Boolean) {
    }

    override fun init() {
        // The application is read from CubeContext here, so CubeContext must be set up before init
        // is called; Bdp initialisation then runs before AwemeOpenIniter.
        BdpIniter.init(CubeContext.application)
        AwemeOpenIniter.init()
    }

    /**
     * 注册AoOpen的路线更新回调
     * @param callback 回调
     */
    override fun registerGuideCallback(callback: (Int, Int) -> Unit):Boolean {
      return  AoGuideLocationStateHelper.registerCallback(callback)
    }

    /**
     * 移除AoOpen的路线更新回调
     * @param callback 回调
     */
    override fun unregisterGuideCallback(callback: (Int, Int) -> Unit):Boolean {
        return  AoGuideLocationStateHelper.unregisterCallback(callback)
    }

    override fun gotoDebugHome(context: Context) {
        DouyinDebugModule.enterDebugHomePage(context);

    }
}
