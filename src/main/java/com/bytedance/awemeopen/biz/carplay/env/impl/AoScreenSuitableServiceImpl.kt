/*
 * Supplies default screen adaptation values: the CSD display id from platform config, a display id
 * for a context, and isWide, which is always false. Display id lookup stays off until a subclass
 * overrides enableDisplayId. allowUseDefaultDisplay decides whether a failed lookup falls back to
 * 0.
 */
package com.bytedance.awemeopen.biz.carplay.env.impl

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.os.Build
import android.view.Display
import com.bytedance.auto.lite.adaption.gateway.north.PlatformConfigManager
import com.bytedance.awemeopen.biz.carplay.env.def.AoScreenSuitableService
import com.bytedance.bdp.bdpbase.annotation.BdpServiceImpl

/**
 * 屏幕适配相关基础实现
 */
@SuppressLint("ObsoleteSdkInt")
@BdpServiceImpl(services = [AoScreenSuitableService::class], priority = -10,
    title = "屏幕适配相关",
    desc = "屏幕适配相关默认实现，也包括Display相关",
    owner = "owner_b")
open class AoScreenSuitableServiceImpl : AoScreenSuitableService {
    /**
     * CSD的Display id由平台配置提供
     */
    override fun getCsdDisplayId(): Int = PlatformConfigManager.displayIdCsd()

    /**
     * 默认关闭对Display id的支持
     */
    open fun enableDisplayId() : Boolean = false

    /**
     * Returns null while lookup is off. Otherwise it reads the id from an Activity's display,
     * using context.display on R and later and defaultDisplay before that. A non-Activity context,
     * a null display or any exception yields null, which becomes 0 when allowUseDefaultDisplay
     * returns true.
     */
    override fun getCurrentDisplayId(context: Context): Int? {
        if (!enableDisplayId()) {
            return null
        }

        return try {
            val display: Display? = if (context is Activity) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    context.display
                } else {
                    context.windowManager.defaultDisplay
                }
            } else null

            display?.displayId

        } catch (e: Exception) {
            null
        }.let {
            if (it == null && allowUseDefaultDisplay()) {
                /**
                 * 上面没有拿到id，认为是主屏
                 */
                0
            } else {
                it
            }
        }
    }

    override fun isWide(res: Resources) = false

    open fun allowUseDefaultDisplay() = true
}
