/*
 * Overrides the SDK's screen-suitability check so a layout counts as wide only when
 * UiManager.screenLayout equals 3; the passed Resources are ignored, and everything else is
 * inherited.
 */
package com.bytedance.auto.lite.douyin.service

import android.content.res.Resources

import com.bytedance.auto.lite.adaption.framework.UiManager
import com.bytedance.awemeopen.biz.carplay.env.def.AoScreenSuitableService
import com.bytedance.awemeopen.biz.carplay.env.impl.AoScreenSuitableServiceImpl
import com.bytedance.bdp.bdpbase.annotation.BdpServiceImpl

@BdpServiceImpl(
    services = [AoScreenSuitableService::class], priority = 10000, owner = "jdoe",
    desc = "\u5c4f\u5e55\u9002\u914d\u76f8\u5173\u9ed8\u8ba4\u5b9e\u73b0\uff0c\u4e5f\u5305\u62ecDisplay\u76f8\u5173", title = "\u5c4f\u5e55\u9002\u914d\u76f8\u5173"
)
class AoScreenSuitableServiceImp : AoScreenSuitableServiceImpl() {
    override fun isWide(res: Resources): Boolean {
        return UiManager.screenLayout == 3
    }
}
