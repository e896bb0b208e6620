/*
 * Shows a non-cancelable, centered dialog with a spinning progress drawable while a deletion runs,
 * and stops the animation when the dialog is dismissed.
 */
package com.bytedance.auto.lite20.personal.widget

import android.app.Activity
import android.app.Dialog
import android.view.Gravity
import android.widget.ImageView
import com.bytedance.auto.lite.adaption.framework.PlatformLoader
import com.bytedance.auto.lite20.personal.R
import com.scwang.smart.drawable.ProgressDrawable

class DeleteDialog(private val context: Activity) {
    private var progressDrawable: ProgressDrawable? = null

    /**
     * Built on first use; the progress drawable exists only after this runs, which show triggers
     * before starting it.
     */
    private val dialog by lazy {
        Dialog(context).also {
            it.setContentView(R.layout.personal_delete_dialog)
            it.setCancelable(false)
            progressDrawable = ProgressDrawable()
            it.findViewById<ImageView>(R.id.personal_delete_iv).setImageDrawable(progressDrawable)
        }
    }

    /**
     * Requires the decor view to be attached too, so dismiss does nothing once the window is
     * detached.
     */
    private fun isShowing() = dialog.isShowing && dialog.window?.decorView?.isAttachedToWindow == true

    fun dismiss() {
        if (isShowing()) {
            progressDrawable?.stop()
            dialog.dismiss()
        }
    }

    /**
     * The platform hooks wrap the show call, and the animation starts only after the dialog is up.
     */
    fun show() {
        val systemUiSettings = PlatformLoader.getPlatform().systemUiSettings
        systemUiSettings.onBeforeDialogShow(dialog, context)
        dialog.show()
        systemUiSettings.onAfterDialogShow(dialog, context)
        progressDrawable?.start()
        dialog.window?.let {
            it.setGravity(Gravity.CENTER)
            it.setBackgroundDrawableResource(android.R.color.transparent)
        }
    }
}
