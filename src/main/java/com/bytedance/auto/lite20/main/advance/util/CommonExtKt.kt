/*
 * Small helpers that ask UiManager whether the app is in night mode and whether the screen layout
 * is portrait.
 */
package com.bytedance.auto.lite20.main.advance.util

import android.content.res.Configuration
import android.view.View
import com.bytedance.auto.lite.adaption.framework.UiManager
import com.bytedance.auto.lite.infra.core.api.LifecycleMgr
import com.bytedance.auto.lite.infra.core.context.CubeContext

fun isDark(): Boolean {
    // Falls back to the application context when getResumedActivity returns null.
    return UiManager.isAppNightMode(
        LifecycleMgr.getResumedActivity() ?: CubeContext.application
    )
}

fun View.isDark(): Boolean {
    return UiManager.isAppNightMode(context)
}

fun isPort() = UiManager.screenLayout == Configuration.ORIENTATION_PORTRAIT
