/*
 * Supplies padding for a slide dialog: top and bottom are fixed at 0, and only the root view's top
 * padding can be the status bar height from the adaption service.
 */
package com.bytedance.auto.lite.infra.core.config.dialog

import android.view.View
import androidx.fragment.app.DialogFragment
import com.bytedance.auto.lite.infra.core.CubeServiceManager
import com.bytedance.auto.lite.serviceapi.api.ICubeAdaptionService
import com.bytedance.auto.lite.serviceapi.config.dialog.ISlideDialogConfig

class DefaultSlideDialogConfig(private val dialogFragment: DialogFragment) : ISlideDialogConfig {

    private val cubeAdaptionService by lazy { CubeServiceManager.getServiceOrNull(ICubeAdaptionService::class.java) }

    private var hasFullScreenFlag = 0

    init {
        dialogFragment.dialog?.window?.let {
            // Read once at construction; the mask leaves either 0 or the fullscreen bit, and the
            // value stays 0 if the dialog has no window yet.
            hasFullScreenFlag = it.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_FULLSCREEN
        }
    }

    override fun paddingTop(): Int {
        return 0
    }

    // 弹窗内容沉浸式布局适配
    override fun rootViewPaddingTop(): Int {
        return if (cubeAdaptionService?.enableImmerseStatusBar() == true
                && hasFullScreenFlag <= 0
                && dialogFragment.context != null) {
            // Falls back to 0 when the service yields null.
            cubeAdaptionService?.getStatusBarHeight(dialogFragment.requireContext())?:0
        } else {
            0
        }
    }

    override fun paddingBottom(): Int {
        return 0
    }
}
