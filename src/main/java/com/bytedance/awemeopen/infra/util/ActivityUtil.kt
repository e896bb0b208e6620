/*
 * Android helpers that unwrap a Context to its Activity, read and set full-screen window state,
 * and turn a Throwable into a stack trace string. It also starts an activity for a result with a
 * callback, which is allowed only on the main thread.
 */
package com.bytedance.awemeopen.infra.util

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.WindowManager

object ActivityUtil {
    private const val TAG = "ActivityUtil"

    /**
     * Recurses through each ContextWrapper's baseContext until it reaches an Activity, e.g. a
     * ContextThemeWrapper around an Activity yields that Activity; null input or a chain with no
     * Activity gives null.
     */
    fun getActivityIfNecessary(context: Context?): Activity? {
        return when (context) {
            is Activity -> {
                context
            }
            is ContextWrapper -> {
                getActivityIfNecessary(context.baseContext)
            }
            else -> {
                null
            }
        }
    }

    /**
     * 是否是全屏
     */
    fun isFullScreen(activity: Activity): Boolean {
        // Infix and binds tighter than ==, so this masks FLAG_FULLSCREEN out of the window flags
        // and checks the bit is set.
        return activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_FULLSCREEN == WindowManager.LayoutParams.FLAG_FULLSCREEN
    }

    /**
     * 设置全面屏
     */
    fun setFullScreen(activity: Activity?) {
        if (activity == null) {
            return
        }

        // Only when the window flag is absent; the assignment replaces any previous
        // systemUiVisibility bits rather than adding to them.
        if (!isFullScreen(activity)) {
            activity.window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_IMMERSIVE or
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
        }
    }

    /**
     * Declared inside the object, so this extension is usable only where ActivityUtil's members
     * are in scope.
     */
    fun Throwable.stackTraceToString(): String {
        return Log.getStackTraceString(this)
    }


    fun startActivityWithResultCallback(activity: Activity, intent: Intent, callback: (requestCode: Int, resultCode: Int, data: Intent?) -> Unit) {
        // Off the main thread nothing is started and the callback runs at once on the calling
        // thread with requestCode -1, resultCode -2 and null data.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            callback(-1, -2, null)
            return
        }
        AoActivityResultRequest(activity)
            .startForResult(intent) { requestCode, resultCode, data ->
                callback(requestCode, resultCode, data)
            }
    }

}
