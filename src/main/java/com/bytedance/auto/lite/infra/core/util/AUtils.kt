/*
 * Helpers for finding the current process name and detecting local test build channels.
 */
package com.bytedance.auto.lite.infra.core.util

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process
import com.bytedance.auto.lite.infra.core.env.CubeEnv

object AUtils {

    fun getProcessName(app: Application): String {
        // This fallback is returned when no running process matches the current pid.
        var processName = "unKnownProcessName"
        // API 28 and later expose the name directly; older releases scan the running processes for
        // this pid.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            processName = Application.getProcessName()
        } else {
            val pid = Process.myPid()
            val mActivityManager = app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            for (appProcess in mActivityManager.runningAppProcesses) {
                if (appProcess.pid == pid) {
                    processName = appProcess.processName
                    break
                }
            }
        }
        return processName
    }

    /**
     * This is true only when CubeEnv.channel exactly equals cube or test, and the comparison is
     * case-sensitive.
     */
    val isLocalTestChannel: Boolean
        get() = if (CubeEnv.channel == "cube" || CubeEnv.channel == "test") {
            true
        } else false
}
