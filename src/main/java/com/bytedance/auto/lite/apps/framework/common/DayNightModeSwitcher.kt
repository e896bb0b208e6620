/*
 * Keeps the app's day/night theme in line with the system UI mode. initDayNightMode reads
 * UiModeManager's night mode and passes it to updateDayMode. updateDayMode checks the value
 * against the stored preference. It then sends a local broadcast, updates the aweme day-mode
 * setting and sets AppCompatDelegate's default night mode. Finally it saves the preference.
 */
package com.bytedance.auto.lite.apps.framework.common

import android.app.UiModeManager
import android.content.Context
import android.content.Intent

import androidx.appcompat.app.AppCompatDelegate

import com.bytedance.auto.lite.base.provider.Preference
import com.bytedance.auto.lite.infra.core.api.CubeAweme
import com.bytedance.auto.lite.infra.core.log.CubeLogger

import androidx.localbroadcastmanager.content.LocalBroadcastManager

object DayNightModeSwitcher {

    private const val TAG = "nightMode"
    private var mInitialized = false

    fun initDayNightMode(context: Context) {
        val uiModeManager = context.getSystemService(Context.UI_MODE_SERVICE) as UiModeManager
        val mode = uiModeManager.nightMode
        CubeLogger.d(TAG, "initDayNightMode: nightMode:$mode")
        // Only MODE_NIGHT_NO counts as day; auto or any other mode is applied as night.
        updateDayMode(context, mode == UiModeManager.MODE_NIGHT_NO)
    }

    fun updateDayMode(context: Context, isEnabled: Boolean) {
        val isOldEnabled = Preference.isDayModeOpened()
        CubeLogger.d(TAG, "updateDayMode(), initialized:${mInitialized} Is dayMode? New: $isEnabled, Current: $isOldEnabled")
        // The first call always applies the mode, even when it matches the saved preference, so
        // listeners and the theme are set once per process. Later calls apply only a real change.
        if (!mInitialized) {
            mInitialized = true
        } else {
            if (isEnabled == isOldEnabled) return
        }
        LocalBroadcastManager.getInstance(context).sendBroadcast(Intent("com.bytedance.byteautoservice.action.daymode.changed").apply {
            putExtra("isEnableDayMode", isEnabled)
        })
        CubeLogger.d(TAG, "updateDayMode aweme")
        CubeAweme.initDayModeSetting(isEnabled)
        AppCompatDelegate.setDefaultNightMode(if (isEnabled) AppCompatDelegate.MODE_NIGHT_NO else AppCompatDelegate.MODE_NIGHT_YES)
        // The preference is saved last, so the next call compares against the value just applied.
        Preference.updateDayModeSwitch(isEnabled)
    }
}
