/*
 * Supplies window and system-bar behaviour for activities and dialogs: status- and title-bar
 * measurements used to place title content, immersive hiding and restoring of system UI, dialog
 * focus handling and keep-screen-on for video pages. The public enableImmerseStatusBar switch
 * drives both setWindowFullscreen and the title center-line margin, so toggling it moves both
 * together. hideSystemUI and showSystemUI share hasHideSystemUi and lastSystemUiVisibility, and
 * showSystemUI restores what the first hide since the previous show recorded. onBeforeDialogShow
 * and onAfterDialogShow are meant to bracket a dialog's show call.
 */
package com.bytedance.auto.lite.adaption.platform

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.FragmentActivity
import com.bytedance.auto.lite.adaption.R
import com.bytedance.auto.lite.adaption.common.ISystemUiSettings
import com.bytedance.auto.lite.adaption.gateway.south.AdaptionLogger
import com.bytedance.auto.lite.infra.core.storage.CubeStorage
import com.bytedance.auto.lite.serviceapi.storage.CubeStorageRepo

open class DefaultSystemUiSettings: ISystemUiSettings {
    /**
     * Resolved on first use, which is the first getStatusBarHeight call; it holds the flag that
     * zeroes the status bar height.
     */
    private val settingsManager: CubeStorageRepo by lazy {
        CubeStorage.getSettingManager()
    }
    /**
     * Read on each call by enableImmerseStatusBar(), setWindowFullscreen and
     * getTitleCenterLineTopMarginWithStatusBar, so a change only affects later calls, not windows
     * already set up.
     */
    var enableImmerseStatusBar = true
    override fun enableImmerseStatusBar(): Boolean {
        return enableImmerseStatusBar
    }

    override fun getStatusBarHeight(context: Context): Int {
        // With the main page in full screen no space is reserved for the status bar; the default
        // false keeps the normal measurement.
        if (settingsManager.getValue("key_main_page_fullscreen", false)) {
            return 0
        }

        // The platform's status bar dimension is looked up by name and comes back in pixels under
        // the context's resource density.
        val statusBarHeightId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        val statusBarHeight = context.resources.getDimensionPixelSize(statusBarHeightId)
        val systemDensity = getSystemDensity(context)
        val customDensity = getCustomDensity(context)
        // 系统密度与自定义密度之比，不小于 1
        val correctRatio = (getSystemDensity(context) / getCustomDensity(context)).coerceAtLeast(1f)
        // Example: dimen 48 px, display density 2.0 and resource density 1.5 give ratio 1.333 and
        // 64 px; a resource density of 2.5 would give 0.8, which becomes 1, leaving 48 px. For a
        // non-Activity context both densities come from the same metrics, so the ratio is 1.
        val realHeight = (statusBarHeight * correctRatio).toInt()
        AdaptionLogger.e(
            "StatusBarHeight", "StatusBarHeightCalcInfo:\n\tsystemDensity: $systemDensity\n\tcustomDensity: $customDensity" +
                    "\n\tcorrectRatio: $correctRatio\n\tdimen: $statusBarHeight" +
                    "\n\trealHeight: $realHeight"
        )
        return realHeight
    }

    override fun getTitleBarHeight(context: Context): Int {
        return context.resources.getDimensionPixelSize(R.dimen.base_title_bar_height)
    }

    override fun getTitleCenterLineTopMarginWithStatusBar(context: Context): Int {
        return if (enableImmerseStatusBar) {
            // The center line sits half a title bar below the status bar; for example, status bar
            // 64 and title bar 80 give 64 + 40 = 104, with integer division dropping an odd pixel.
            getStatusBarHeight(context) + getTitleBarHeight(context) / 2
        } else {
            getTitleCenterLineTopMarginWithoutStatusBar(context)
        }
    }

    override fun getTitleCenterLineTopMarginWithoutStatusBar(context: Context): Int {
        // Half the title bar height plus a fixed top margin dimension, with no status bar term.
        return getTitleBarHeight(context) / 2 + getTitleBarTopMarginWithoutStatusBar(context)
    }

    private fun getTitleBarTopMarginWithoutStatusBar(context: Context): Int {
        return context.resources.getDimensionPixelSize(R.dimen.base_top_title_margin_no_status_bar)
    }

    private fun getCustomDensity(context: Context): Float {
        val metrics = context.resources.displayMetrics
        return metrics.density
    }

    private fun getSystemDensity(context: Context): Float {
        val metrics: DisplayMetrics
        // For an Activity the density is read from the display's real metrics rather than from the
        // resources; other contexts fall back to the resource metrics.
        if (context is Activity) {
            metrics = DisplayMetrics()
            context.windowManager.defaultDisplay.getRealMetrics(metrics)
        } else {
            metrics = context.resources.displayMetrics
        }
        return metrics.density
    }

    private fun getStatusBarHeightPx(context: Context): Int {
        val identifier = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return context.resources.getDimensionPixelSize(identifier)
    }

    @SuppressLint("InternalInsetResource")
    private fun getStatusBarHeightId(context: Context): Int {
        val statusBarHeightId = context.resources.getIdentifier(
            "status_bar_height", "dimen", "android"
        )
        return statusBarHeightId
    }

    /**
     * 隐藏系统 UI，并记录隐藏前的可见性。
     */
    override fun hideSystemUI(activity: Activity) {
        // Only the first hide since the last show records the visibility; a second hide would
        // otherwise store the already-hidden flags, and showSystemUI could not bring back the
        // earlier state.
        if (!hasHideSystemUi) {
            lastSystemUiVisibility = activity.window.decorView.systemUiVisibility
        }
        hasHideSystemUi = true
        AdaptionLogger.d(
            TAG,
            "hideSystemUI lastSystemUiVisibility:$lastSystemUiVisibility"
        )
        // Hides the status and navigation bars and lays content out behind them; sticky immersive
        // lets a swipe reveal the bars briefly without clearing these flags.
        val result = (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_FULLSCREEN
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
        AdaptionLogger.d(
            TAG, "hideSystemUI result:$result"
        )
        activity.window.decorView.systemUiVisibility = result
    }

    private var hasHideSystemUi = false
    /**
     * Null until the first hideSystemUI; showSystemUI leaves it in place, and the next hide
     * overwrites it.
     */
    private var lastSystemUiVisibility: Int? = null

    /**
     * 恢复隐藏前记录的系统 UI 可见性。
     */
    override fun showSystemUI(activity: Activity) {
        // Reset so that the next hideSystemUI records a fresh visibility.
        hasHideSystemUi = false
        AdaptionLogger.d(
            TAG,
            "showSystemUI lastSystemUiVisibility:$lastSystemUiVisibility"
        )
        val result = (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION)
        // If hideSystemUI never ran, a layout-only set of flags is applied, keeping content laid
        // out behind the bars while the bars stay visible.
        activity.window.decorView.systemUiVisibility = lastSystemUiVisibility ?: result
    }

    /**
     * 弹窗显示前：窗口不可获取焦点并全屏。
     *
     * @param dialog
     * @param context
     */
    override fun onBeforeDialogShow(dialog: Dialog, context: Context) {
        dialog.window?.apply {
            // The window is not focusable while it is being shown, so adding it does not pull
            // focus from the activity window; onAfterDialogShow clears this flag, and without that
            // call the dialog cannot take input focus.
            setFlags(
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
            )
            setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
        }
    }

    /**
     * 弹窗显示后：同步页面的系统 UI 可见性，并恢复窗口焦点。
     *
     * @see onBeforeDialogShow
     *
     * @param dialog
     * @param context
     */
    override fun onAfterDialogShow(dialog: Dialog, context: Context) {
        // Copying the activity's current flags keeps the dialog's system bars in the same state as
        // the page behind it, for example still hidden after hideSystemUI; other context types
        // skip this step.
        if (context is FragmentActivity) {
            val systemUiVisibility = context.window.decorView.systemUiVisibility
            dialog.window?.decorView?.systemUiVisibility = systemUiVisibility
        }
        dialog.window?.apply {
            // Cleared only after the visibility is copied, so the dialog gains focus already
            // carrying the page's flags.
            clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
        }
    }

    /**
     * 沉浸式状态栏：透明状态栏，内容布局延伸到状态栏下方。
     *
     * @param activity
     */
    override fun setWindowFullscreen(activity: Activity) {
        if (enableImmerseStatusBar) {
            activity.window.apply {
                // A transparent color only takes effect when the translucent-status flag is
                // cleared and the window draws its own system bar backgrounds.
                statusBarColor = Color.TRANSPARENT
                clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                // OR-ed into the current flags, so any bits set earlier, for example by
                // hideSystemUI, are kept.
                decorView.systemUiVisibility = (decorView.systemUiVisibility
                        or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        )
            }
        }
    }

    /**
     * Keeps the display on while a video page is resumed; onVideoPagePause removes the flag so
     * other pages time out normally.
     */
    override fun onVideoPageResume(activity: Activity) {
        activity.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onVideoPagePause(activity: Activity) {
        activity.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    companion object {
        const val TAG = "DefaultSystemUiSettings"
    }
}
