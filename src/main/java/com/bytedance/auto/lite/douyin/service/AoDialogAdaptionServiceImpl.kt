/*
 * Dialog hook that lets the platform's system UI settings adjust each SDK dialog twice: once at
 * creation, before it shows, and again from its show listener.
 */
package com.bytedance.auto.lite.douyin.service

import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper

import com.bytedance.auto.lite.adaption.framework.PlatformLoader
import com.bytedance.awemeopen.biz.carplay.env.def.AoDialogAdaptionService
import com.bytedance.bdp.bdpbase.annotation.BdpServiceImpl

@BdpServiceImpl(
    services = [
        AoDialogAdaptionService::class
    ],
    priority = 10000
)
class AoDialogAdaptionServiceImpl : AoDialogAdaptionService {
    override fun onCreateDialog(dialog: Dialog) {
        var activityContext: Context = dialog.context

        // Unwrap one level of ContextWrapper to reach the underlying context
        if (activityContext is ContextWrapper) {
            activityContext = activityContext.baseContext
        }

        // The same systemUiSettings and unwrapped context are captured for both calls.
        val systemUiSettings = PlatformLoader.platform.systemUiSettings
        systemUiSettings.onBeforeDialogShow(dialog, activityContext)

        // Replaces any show listener already set on the dialog, since a Dialog holds only one.
        dialog.setOnShowListener {
            systemUiSettings.onAfterDialogShow(dialog, activityContext)
        }
    }
}
