/*
 * Shows a limit dialog over an activity and reports its display and clicks under the key "xigua".
 * show builds a DefaultDialog only when none is showing. The pause button is always present, and
 * the play button only when the limit monitor supports disabling. Both buttons report the click
 * and dismiss the dialog. The callback from setDialogCallback is then told to stop or continue
 * playing.
 */
package com.bytedance.auto.lite.adaption.platform

import android.app.Activity
import com.bytedance.auto.lite.adaption.R
import com.bytedance.auto.lite.adaption.common.DefaultDialog
import com.bytedance.auto.lite.adaption.common.LimitDialog
import com.bytedance.auto.lite.adaption.common.LimitDialogCallback
import com.bytedance.auto.lite.adaption.common.LimitDialogEventReport
import com.bytedance.auto.lite.adaption.framework.PlatformLoader
import com.bytedance.auto.lite.adaption.gateway.south.AdaptionLogger

class DefaultLimitDialog : LimitDialog {

    private var dialog: DefaultDialog? = null

    /**
     * Read once when this object is constructed, so later changes in the monitor's answer do not
     * affect this instance.
     */
    private val supportContinue = PlatformLoader.getPlatform().limitMonitor.supportDisabled()

    internal var callback: LimitDialogCallback? = null

    override fun setDialogCallback(callback: LimitDialogCallback?) {
        this.callback = callback
    }

    override fun show(activity: Activity) {
        // While a dialog is still showing, the call does nothing. A stored dialog that is no
        // longer showing gets replaced by a new one.
        dialog?.takeIf { it.isShowing() } ?: run {
            val dlg = DefaultDialog(activity)
            val title = activity.getString(R.string.dialog_limit_title)
            dlg.setTitle(title)
            dlg.setMessage(activity.getString(R.string.dialog_limit_content))
            dlg.setLeftTextRes(R.string.dialog_btn_pause)
            dlg.setLeftAction {
                // Without a callback, the pause button falls back to the activity's back handling.
                callback?.let {
                    it.onStopPlay()
                } ?: activity.onBackPressed()

                val name = activity.getString(R.string.dialog_btn_pause)
                LimitDialogEventReport.reportClick("xigua", name)
                dismiss() }
            dlg.setEnableRightBtn(supportContinue)
            if (supportContinue) {
                dlg.setRightTextRes(R.string.dialog_btn_play)
                dlg.setRightAction {
                    val name = activity.getString(R.string.dialog_btn_play)
                    LimitDialogEventReport.reportClick("xigua", name)
                    dismiss()
                    // The limit is disabled before onContinuePlay runs, so the callback runs after
                    // the monitor has been told.
                    PlatformLoader.getPlatform().limitMonitor.disableLimit(true)
                    callback?.onContinuePlay()
                }
            }
            dialog = dlg
            dlg.show()

            LimitDialogEventReport.reportShow("xigua")
            AdaptionLogger.d(TAG, "show limit dialog.")
        }
    }

    /**
     * Clearing the reference makes the next show build a new dialog. When no dialog exists, only
     * the null assignment takes effect.
     */
    override fun dismiss() {
        dialog?.dismiss()
        dialog = null
    }

    companion object {
        private const val TAG = "DefaultLimitDialog"
    }
}
