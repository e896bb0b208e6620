/*
 * Supplies padding for a slide dialog. The top and bottom paddings are always 0. The root view's
 * top padding reserves the status-bar height only when the adaption service enables an immersive
 * status bar and the dialog window was not fullscreen when this config was built.
 */
package com.bytedance.auto.lite.adaption.platform.service.model

import android.view.View

import androidx.fragment.app.DialogFragment

import com.bytedance.auto.lite.infra.core.CubeServiceManager
import com.bytedance.auto.lite.serviceapi.api.ICubeAdaptionService
import com.bytedance.auto.lite.serviceapi.config.dialog.ISlideDialogConfig

class A12SlideDialogConfig(private val dialogFragment: DialogFragment) : ISlideDialogConfig {

    private val cubeAdaptionService: ICubeAdaptionService? by lazy {
        CubeServiceManager.getServiceOrNull(ICubeAdaptionService::class.java)
    }

    private var hasFullScreenFlag = 0

    /**
     * This runs once, at construction. If the dialog or its window is null at that point, the flag
     * stays 0 and the dialog counts as not fullscreen.
     */
    init {
        dialogFragment.dialog?.window?.let {
            hasFullScreenFlag = it.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_FULLSCREEN
        }
    }

    override fun paddingTop() = 0

    override fun paddingBottom(): Int {
        return 0
    }

    override fun rootViewPaddingTop(): Int {
        // With no adaption service registered, no top space is reserved.
        val adaptionService = cubeAdaptionService ?: return 0
        if (adaptionService.enableImmerseStatusBar() &&
            hasFullScreenFlag <= 0
            && dialogFragment.context != null
        ) {
            return cubeAdaptionService?.getStatusBarHeight(dialogFragment.requireContext()) ?: 0
        }
        return 0
    }
}
