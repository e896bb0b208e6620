/*
 * Supplies default status-bar and title-bar measurements, and shows or hides the system bars
 * through the AndroidX window-insets compat APIs. The title centre-line margins are built from
 * getStatusBarHeight and getTitleBarHeight, so a subclass that overrides either one also changes
 * both margins. The dialog, video-page and status-bar hooks defer to the interface defaults, and
 * setWindowFullscreen is an open no-op.
 */
package com.bytedance.auto.lite.adaption.platform

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.bytedance.auto.lite.adaption.R
import com.bytedance.auto.lite.adaption.common.ISystemUiSettings

open class DefaultSystemUiCompatSettings : ISystemUiSettings {
    override fun enableImmerseStatusBar(): Boolean {
        return super.enableImmerseStatusBar()
    }

    @SuppressLint("InternalInsetResource")
    override fun getStatusBarHeight(context: Context): Int {
        var statusBarHeight = 0
        // Looks up the framework's status_bar_height dimension by name. An unknown identifier
        // comes back as 0, and the method then returns 0 instead of throwing.
        val resourceId: Int =
            context.resources.getIdentifier("status_bar_height", "dimen", "android")
        if (resourceId > 0) {
            statusBarHeight = context.resources.getDimensionPixelSize(resourceId)
        }
        return statusBarHeight
    }

    override fun getTitleBarHeight(context: Context): Int {
        return context.resources.getDimensionPixelSize(R.dimen.base_title_bar_height)
    }

    override fun getTitleCenterLineTopMarginWithStatusBar(context: Context): Int {
        // Example: a 48 px status bar and a 100 px title bar give 48 + 50 = 98. Integer division
        // drops the half pixel for odd heights, so a 101 px title bar adds 50.
        return getStatusBarHeight(context) + getTitleBarHeight(context) / 2
    }

    override fun getTitleCenterLineTopMarginWithoutStatusBar(context: Context): Int {
        return getTitleBarHeight(context) / 2
    }

    /**
     * Turning off decor fitting lets content draw under the bars. If the controller is null the
     * bars stay visible, but the fitting change has already been applied. The swipe behaviour lets
     * a swipe show the bars for a short time.
     */
    override fun hideSystemUI(activity: Activity) {
        // hide status bar
        WindowCompat.setDecorFitsSystemWindows(activity.window, false)
        val controller =
            ViewCompat.getWindowInsetsController(activity.window.decorView)
        controller?.hide(WindowInsetsCompat.Type.systemBars())
        controller?.setSystemBarsBehavior(
            WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        )
    }

    override fun onAfterDialogShow(dialog: Dialog?, context: Context?) {
        super.onAfterDialogShow(dialog, context)
    }

    override fun onBeforeDialogShow(dialog: Dialog?, context: Context?) {
        super.onBeforeDialogShow(dialog, context)
    }

    override fun onVideoPagePause(activity: Activity?) {
        super.onVideoPagePause(activity)
    }

    override fun onVideoPageResume(activity: Activity?) {
        super.onVideoPageResume(activity)
    }

    override fun setStatusBarColor(activity: Activity?, isLight: Boolean) {
        super.setStatusBarColor(activity, isLight)
    }

    open override fun setWindowFullscreen(activity: Activity) {

    }

    /**
     * Reverses hideSystemUI by restoring decor fitting and showing the bars. A null controller
     * restores fitting but leaves the bars hidden.
     */
    override fun showSystemUI(activity: Activity) {
        val controller =
            ViewCompat.getWindowInsetsController(activity.window.decorView)
        // show status bar
        WindowCompat.setDecorFitsSystemWindows(activity.window, true)
        controller?.show(WindowInsetsCompat.Type.systemBars())

    }
}
