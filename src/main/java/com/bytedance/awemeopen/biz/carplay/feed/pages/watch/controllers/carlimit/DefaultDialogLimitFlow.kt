/*
 * Shows a speed-limit dialog taken from the carplay speed-limit service when limiting starts, and
 * dismisses it when limiting ends; the isShown checks make repeated calls do nothing.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.watch.controllers.carlimit

import com.bytedance.awemeopen.biz.carplay.env.CarplayEnv
import com.bytedance.awemeopen.biz.carplay.env.def.AoCarplaySpeedLimitService
import androidx.fragment.app.FragmentActivity

class DefaultDialogLimitFlow : LimitFlow {
    /**
     * The service is asked for a dialog only on first use, and that one dialog is reused by this
     * flow afterwards.
     */
    val dialog by lazy {
        CarplayEnv.getService(AoCarplaySpeedLimitService::class.java)
            .createCarSpeedLimitDialog()
    }

    override fun limit(activity: FragmentActivity) {
        if (!dialog.isShown) {
            dialog.show(activity)
        }
    }

    override fun unLimit() {
        if (dialog.isShown) {
            dialog.dismiss()
        }
    }
}
