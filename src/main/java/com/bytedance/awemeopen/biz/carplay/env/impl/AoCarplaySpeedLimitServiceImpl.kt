/*
 * Exposes the platform's driving speed limit through AoCarplaySpeedLimitService. The limit state
 * and its disabling come from PlatformLoader's limit monitor. Limit changes reach the caller
 * through a wrapper registered with MediaManager for the given lifecycle owner. The dialog is the
 * platform's limit dialog, wrapped to remember whether it was shown, and the limit style is fixed
 * to LISTEN_OR_PAUSE.
 */
package com.bytedance.awemeopen.biz.carplay.env.impl

import android.app.Activity

import androidx.lifecycle.LifecycleOwner

import com.bytedance.auto.lite.adaption.common.DrivingLimitCallback
import com.bytedance.auto.lite.adaption.common.LimitDialog
import com.bytedance.auto.lite.adaption.framework.MediaManager
import com.bytedance.auto.lite.adaption.framework.PlatformLoader
import com.bytedance.awemeopen.biz.carplay.env.def.AoCarplaySpeedLimitService
import com.bytedance.bdp.bdpbase.annotation.BdpServiceImpl

@BdpServiceImpl(services = [AoCarplaySpeedLimitService::class], priority = -10, owner = "developer2")
open class AoCarplaySpeedLimitServiceImpl : AoCarplaySpeedLimitService {
    override fun createCarSpeedLimitDialog(): AoCarplaySpeedLimitService.CarSpeedLimitDialog? {
        return CarEnvBasedDialog(PlatformLoader.getPlatform().createLimitDialog())

    }

    override fun getLimitStyle(): AoCarplaySpeedLimitService.LimitStyle {
        return AoCarplaySpeedLimitService.LimitStyle.LISTEN_OR_PAUSE
    }

    override fun isLimited(): Boolean {
        // A null LiveData value, before any state has been posted, counts as not limited.
        return PlatformLoader.getPlatform().limitMonitor.stateLiveData.value == true
    }

    override fun disableLimit() {
        PlatformLoader.getPlatform().limitMonitor.disableLimit(true)
    }

    /**
     * Subclasses can return false to suppress the limit for an activity: the wrapper ANDs this
     * with each reported limit, so true becomes false and false stays false.
     */
    open fun allowLimitInDisplay(activity: Activity): Boolean {
        return true
    }

    override fun observeDrivingLimit(
        activity: Activity,
        lifecycleOwner: LifecycleOwner,
        listener: AoCarplaySpeedLimitService.CarplaySpeedLimitListener
    ) {
        val wrapper = CarplaySpeedLimitListenerWrapper(activity, listener);
        MediaManager.observeDrivingLimit(lifecycleOwner, wrapper)
    }

    inner class CarplaySpeedLimitListenerWrapper(val activity: Activity, val callback: AoCarplaySpeedLimitService.CarplaySpeedLimitListener) : DrivingLimitCallback {
        override fun onVideoLimit(limit: Boolean) {
            callback.onVideoLimit(limit && allowLimitInDisplay(activity))
        }
    }

    class CarEnvBasedDialog(val dialog: LimitDialog) : AoCarplaySpeedLimitService.CarSpeedLimitDialog {

        /**
         * Reflects only show and dismiss calls made through this wrapper.
         */
        private var shown: Boolean = false

        override fun isShown(): Boolean {
            return shown
        }

        override fun show(activity: Activity) {
            dialog.show(activity)
            shown = true
        }

        override fun dismiss() {
            dialog.dismiss()
            shown = false
        }
    }

}
