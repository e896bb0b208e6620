/*
 * Provides a no-op screen-projection service. Support checks return false; start, stop,
 * notification and handler-registration calls do nothing; and no projection dialog is supplied.
 * Only the display lookups have logic: they resolve an Activity's display id and pass a target pid
 * straight through. The class is open, so a subclass can supply real projection.
 */
package com.bytedance.auto.lite.douyin.service

import android.app.Activity
import android.content.Context

import com.bytedance.awemeopen.biz.carplay.base.utils.DisplayUtils
import com.bytedance.awemeopen.biz.carplay.env.def.AoVideoProjectionService
import com.bytedance.awemeopen.biz.carplay.env.def.VideoProjectionDialog
import com.bytedance.awemeopen.biz.carplay.env.def.VideoProjectionHandler
import com.bytedance.bdp.bdpbase.annotation.BdpServiceImpl

/**
 * 空的投屏插件实现
 */
@BdpServiceImpl(services = [AoVideoProjectionService::class], priority = 10000)
open class AoVideoProjectionServiceImpl : AoVideoProjectionService {
    override fun isSupported(context: Context) = false

    override fun fullScreenProjection() = false

    override fun notifyStartProjection(videoId: Int) = Unit

    override fun notifyStopProjection() = Unit

    override fun onVideoFullscreenChange(activity: Activity, isFullscreen: Boolean) = Unit

    override fun registerProjectionHandler(handler: VideoProjectionHandler) = Unit

    override fun startProjection() = Unit

    override fun stopProjection() = Unit

    override fun unregisterProjectionHandler(handler: VideoProjectionHandler) = Unit

    override fun getDisplayId(context: Context): Int {
        // Contexts that are not an Activity, such as the application context, report display 0.
        return if (context is Activity) DisplayUtils.getDisplayId(context) else 0
    }

    override fun getTargetDisplayId(pid: Int): Int {
        // This is an identity mapping; for example, a pid of 2 gives target display 2.
        return pid
    }

    override fun needPlayWhenProjection(): Boolean {
        return false
    }

    override fun supportProjectionWithDisplay(displayId: Int): Boolean {
        return false
    }

    override fun getProjectionDialog(
        onShow: () -> Unit,
        onDismiss: () -> Unit
    ): VideoProjectionDialog? {
        return null
    }
}
