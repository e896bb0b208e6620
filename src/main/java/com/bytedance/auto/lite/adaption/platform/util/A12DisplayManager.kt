/*
 * Tracks whether the app is on the master screen. isMaster works this out from an activity's
 * display, while notifyScreenChanged pushes a value to LiveData observers, who see it only when it
 * differs from the previous one.
 */
package com.bytedance.auto.lite.adaption.platform.util

import android.app.Activity
import android.os.Build

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

import com.bytedance.auto.lite.infra.core.log.CubeLogger

object A12DisplayManager {
    private const val TAG = "A12DisplayManager"

    private val _isMasterScreen = MutableLiveData(true)
    val isMasterScreen: LiveData<Boolean> = Transformations.distinctUntilChanged(_isMasterScreen)

    fun isMaster(activity: Activity): Boolean {
        CubeLogger.i(TAG, "isMaster currentActivity:$activity")
        val display = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            activity.display
        } else null
        // Before API 30, or when there is no display, the id falls back to 0. Because only display
        // 0 counts as master, the activity is then treated as master.
        val displayId = display?.displayId ?: 0
        CubeLogger.i(TAG, "isMaster displayId:$displayId")
        return displayId == 0
    }

    fun notifyScreenChanged(isMaster: Boolean) {
        _isMasterScreen.value = isMaster
        CubeLogger.i(TAG, "notifyScreenChanged isMaster:$isMaster")
    }
}
