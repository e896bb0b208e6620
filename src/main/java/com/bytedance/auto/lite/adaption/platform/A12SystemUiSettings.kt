/*
 * Controls system bars, window flags and title bar offsets for activities and dialogs on this
 * platform. hideSystemUI and showSystemUI form a pair: the first hide saves the decor view's
 * current visibility flags, later hides keep that saved value, and show restores it. If nothing
 * was saved, show falls back to layout-only flags, and both methods do nothing in multi-window
 * mode. Dialogs are made non-focusable before they are shown and focusable again after, with the
 * activity's visibility flags copied across in between. The title bar margin helpers combine
 * status bar and title bar dimensions.
 */
package com.bytedance.auto.lite.adaption.platform

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.FragmentActivity
import com.bytedance.auto.lite.adaption.R
import com.bytedance.auto.lite.adaption.common.ISystemUiSettings
import com.bytedance.auto.lite.adaption.platform.util.A12Util
import com.bytedance.auto.lite.infra.core.log.CubeLogger

open class A12SystemUiSettings : ISystemUiSettings {

    /**
     * Holds the visibility flags captured at the first hide after a show; it stays null until
     * hideSystemUI has run once outside multi-window mode.
     */
    private var lastSystemUiVisibility: Int? = null

    /**
     * Nothing in this class reassigns it, so every branch guarded by it takes the immersive path.
     */
    private var enableImmerseStatusBar = true

    private var hasHideSystemUi: Boolean = false


    override fun enableImmerseStatusBar(): Boolean = enableImmerseStatusBar

    override fun getStatusBarHeight(context: Context): Int =
        context.resources.getDimensionPixelSize(com.bytedance.variants.R.dimen.flyme_status_bar_height)

    override fun getTitleBarHeight(context: Context): Int =
        context.resources.getDimensionPixelSize(R.dimen.base_title_bar_height)

    private fun getTitleBarTopMarginWithoutStatusBar(context: Context): Int {
        return context.resources.getDimensionPixelSize(R.dimen.base_top_title_margin_no_status_bar)
    }

    /**
     * Returns the vertical position of the title bar's middle: with a status bar height of 40 px
     * and a title bar height of 80 px, the result is 40 + 80 / 2 = 80.
     */
    override fun getTitleCenterLineTopMarginWithStatusBar(context: Context): Int {
        return if (enableImmerseStatusBar) {
            getStatusBarHeight(context) + getTitleBarHeight(context) / 2
        } else {
            getTitleCenterLineTopMarginWithoutStatusBar(context)
        }
    }

    /**
     * The context must be an Activity or the cast throws. In multi-window mode the status bar
     * height is used as the offset; otherwise the dedicated no-status-bar margin is used.
     */
    override fun getTitleCenterLineTopMarginWithoutStatusBar(context: Context): Int {
        val activity = context as Activity
        val top = if (A12Util.isInMultiWindowMode(activity)) {
            getStatusBarHeight(context) + (getTitleBarHeight(context) / 2)
        } else {
            getTitleBarHeight(context) / 2 + getTitleBarTopMarginWithoutStatusBar(context)
        }
        return top
    }

    override fun onVideoPageResume(activity: Activity) {
        activity.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onVideoPagePause(activity: Activity) {
        activity.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onBeforeDialogShow(dialog: Dialog, context: Context) {
        dialog.window?.apply {
            setFlags(
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
            )
            setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
            )
        }
    }

    /**
     * The visibility is copied only when the context is a FragmentActivity, but the not-focusable
     * flag is cleared in every case.
     */
    override fun onAfterDialogShow(dialog: Dialog, context: Context) {
        if (context is FragmentActivity) {
            val activitySystemUiVisibility = context.window.decorView.systemUiVisibility
            dialog.window?.decorView?.systemUiVisibility = activitySystemUiVisibility
        }
        dialog.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
    }

    override fun showSystemUI(activity: Activity) {
        if (!A12Util.isInMultiWindowMode(activity)) {
            hasHideSystemUi = false
            CubeLogger.d(TAG, "showSystemUI lastSystemUiVisibility:$lastSystemUiVisibility")
            lastSystemUiVisibility?.let {
                activity.window.decorView.systemUiVisibility = it
            } ?: kotlin.run {
                activity.window.decorView.systemUiVisibility = (
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    )
            }
        }
    }

    override fun hideSystemUI(activity: Activity) {
        if (!A12Util.isInMultiWindowMode(activity)) {
            // Only the first hide after a show records the current flags, so a repeated hide does
            // not save the already-hidden state as the value to restore.
            if (!hasHideSystemUi) {
                lastSystemUiVisibility = activity.window.decorView.systemUiVisibility
            }
            hasHideSystemUi = true
            CubeLogger.d(TAG, "hideSystemUI lastSystemUiVisibility:$lastSystemUiVisibility")
            val result = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_FULLSCREEN
                or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
            CubeLogger.d(TAG, "hideSystemUI result:$result")
            activity.window.decorView.systemUiVisibility = result
        }
    }

    /**
     * Makes the status bar transparent and lets content draw behind it; the decor view's
     * visibility flags are overwritten, not combined.
     */
    override fun setWindowFullscreen(activity: Activity) {
        if (enableImmerseStatusBar) {
            CubeLogger.d(TAG, "setWindowFullscreen:${A12Util.isInMultiWindowMode(activity)}")
            val window = activity.window
            window.statusBarColor = Color.TRANSPARENT
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

            window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
        }
    }

    companion object {
        const val TAG = "A12SystemUiSettings"
    }
}
