/*
 * Implements LimitDialog without any UI: show only logs and asks A12LimitMonitor to request
 * lifting the driving restriction, then logs the Boolean it returns. The callback setter and
 * dismiss do nothing, so no callback is ever invoked.
 */
package com.bytedance.auto.lite.adaption.platform.limit

import android.app.Activity

import com.bytedance.auto.lite.adaption.common.LimitDialog
import com.bytedance.auto.lite.adaption.common.LimitDialogCallback
import com.bytedance.auto.lite.infra.core.log.CubeLogger

class A12LimitDialog : LimitDialog {

    companion object {
        const val TAG = "A12LimitDialog"
    }

    override fun setDialogCallback(dialogCallback: LimitDialogCallback?) {
        // nothing
    }

    override fun show(activity: Activity) {
        CubeLogger.i(TAG,"show LimitDialog")
        // This yields false without calling the SDK when the driving service bind has not
        // succeeded.
        CubeLogger.i(TAG,"requestLiftBanRecreationsOnDriving showResult: ${A12LimitMonitor.requestLiftBanRecreationsOnDriving()}")
    }

    override fun dismiss() {
        // nothing
    }
}
