/*
 * Hides the system bars on Aweme feed and image screens, delegating hiding, showing and bar
 * metrics to the platform's ISystemUiSettings. onResume hides the bars and installs a decor view
 * listener that hides them again when they reappear. onPause removes that listener, and onStop
 * shows the bars again. onResume and onStop skip configuration changes.
 */
package com.bytedance.awemeopen.biz.carplay.env.impl

import android.app.Activity
import android.content.Context
import android.view.View
import com.bytedance.auto.lite.adaption.common.ISystemUiSettings
import com.bytedance.auto.lite.adaption.framework.PlatformLoader
import com.bytedance.awemeopen.biz.carplay.base.activity.AwemeBaseActivity
import com.bytedance.awemeopen.biz.carplay.env.def.AoSystemUIService
import com.bytedance.awemeopen.infra.base.log.AoLogger
import com.bytedance.bdp.bdpbase.annotation.BdpServiceImpl

/**
 * 系统UI调整
 */
@BdpServiceImpl(title = "系统UI调整",
    desc = "系统UI调整",
    owner = "owner_c",
    priority = -10,
    services = [AoSystemUIService::class])
open class AoSystemUIServiceImpl : AoSystemUIService {
    /**
     * A getter, so every access asks PlatformLoader afresh.
     */
    private val systemUiSettings: ISystemUiSettings
        get() = PlatformLoader.getPlatform().systemUiSettings

    override fun getStatusBarHeight(context: Context): Int {
        return systemUiSettings.getStatusBarHeight(context)
    }

    override fun getTitleBarHeight(activity: Activity): Int {
        return systemUiSettings.getTitleBarHeight(activity)
    }

    /**
     * On screens where the bars are hidden, the margin is taken without the status bar. Everywhere
     * else, the status bar is counted.
     */
    override fun getTitleCenterLineTopMargin(activity: Activity): Int {
        return if (isSystemUIEnabled(activity))
            systemUiSettings.getTitleCenterLineTopMarginWithoutStatusBar(activity)
        else
            systemUiSettings.getTitleCenterLineTopMarginWithStatusBar(activity)
    }

    override fun toSetOnHoverListener(view: View) {
        // 默认不处理悬停
    }

    override fun onResume(activity: Activity) {
        if (!isSystemUIEnabled(activity)) {
            return
        }
        if (activity.isChangingConfigurations) {
            return
        }
        AoLogger.d(TAG, "onResume")
        val decorView = activity.window?.decorView
        // Only SYSTEM_UI_FLAG_FULLSCREEN is checked. A cleared bit means the bars came back, so
        // they are hidden again. The listener holds the activity until onPause clears it.
        decorView?.setOnSystemUiVisibilityChangeListener { visibility ->
            if ((visibility and View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
                AoLogger.d(TAG, "The system bars are visible: $visibility")
                // 系统栏重新出现时再次隐藏
                systemUiSettings.hideSystemUI(activity)
            } else {
                AoLogger.d(TAG, "The system bars are not visible $visibility")
            }
        }
        systemUiSettings.hideSystemUI(activity)
    }

    /**
     * Only an AwemeBaseActivity whose getSystemUIType() is "FEED" or "IMAGE" qualifies. Any other
     * activity or type string returns false. Subclasses may override this.
     */
    open fun isSystemUIEnabled(activity: Activity): Boolean {
        if (activity !is AwemeBaseActivity) {
            return false
        }
        return when(activity.getSystemUIType()) {
                "FEED", "IMAGE" -> true
                else -> false
            }
    }

    override fun onStop(activity: Activity) {
        if (!isSystemUIEnabled(activity)) {
            return
        }
        if (activity.isChangingConfigurations) {
            return
        }
        AoLogger.d(TAG, "onStop")
        systemUiSettings.showSystemUI(activity)
    }

    override fun onPause(activity: Activity) {
        if (!isSystemUIEnabled(activity)) {
            return
        }
        AoLogger.d(TAG, "onPause")
        // Unlike onResume and onStop, there is no configuration change check here, so the listener
        // is dropped on every enabled pause and re-added by the next onResume.
        activity.window?.decorView?.setOnSystemUiVisibilityChangeListener(null)
    }

    companion object {
        private const val TAG = "AoSystemUIServiceImpl"
    }
}
