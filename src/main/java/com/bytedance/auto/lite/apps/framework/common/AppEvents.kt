/*
 * Tracks app launch, foreground/background switches and foreground stay time, and reports them
 * through CubeAppLogger. init registers a callback for when app logging is ready and observes
 * AppLifecycle.foregroundEvent. Each real state change reports app_action. Entering the foreground
 * records fgTime and starts a one-minute IO loop that saves the elapsed time to the settings
 * store. Leaving the foreground reports app_stay with the measured time and clears that saved
 * value. If the process ends while in the foreground, the saved value is reported as app_stay once
 * app logging is ready.
 */
package com.bytedance.auto.lite.apps.framework.common

import android.content.ContextWrapper
import android.os.SystemClock

import com.bytedance.auto.lite.adaption.framework.AppLifecycle
import com.bytedance.auto.lite.adaption.framework.UiManager
import com.bytedance.auto.lite.infra.core.api.LifecycleMgr
import com.bytedance.auto.lite.infra.core.applog.CubeAppLogger
import com.bytedance.auto.lite.infra.core.context.CubeContext
import com.bytedance.auto.lite.infra.core.log.CubeLogger
import com.bytedance.auto.lite.infra.core.storage.CubeStorage
import com.bytedance.auto.lite.serviceapi.applog.AppLogInitSuccessCallback
import com.bytedance.auto.lite.serviceapi.storage.CubeStorageRepo

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

object AppEvents {

    private const val TAG = "AppEvents"

    private const val FG_DURATION_CACHE_KEY = "fg_time_cache"
    /**
     * Elapsed times are cached only when they are below 24 hours, that is 1 to 86,399,999 ms.
     */
    private const val FG_DURATION_LIMIT = 24 * 60 * 60 * 1000L
    private const val FG_DURATION_POLL_INTERVAL = 60 * 1000L
    /**
     * Written on the observer's thread and read by the IO loop; 0 means no foreground session is
     * running.
     */
    @Volatile
    private var fgTime = 0L
    private var appForeground = false
    private var poller: Job? = null

    private fun getUiMode(): String {
        val activity: ContextWrapper? = LifecycleMgr.getResumedActivity()
        return if (UiManager.isAppNightMode(activity ?: CubeContext.getApplication())) {
            "night"
        } else "day"
    }

    private fun reportLaunchEvent() {
        CubeAppLogger.report2("app_start") {
             put("ui_mode", getUiMode())
        }
    }

    private val kv: CubeStorageRepo by lazy { CubeStorage.getSettingManager() }

    internal fun onAppStateChange(foreground: Boolean) {
        // A repeated notice of the same state is dropped. Because the initial value is false, a
        // first background notice reports nothing.
        if (appForeground == foreground) {
            return
        }
        appForeground = foreground
        // The previous loop is stopped on every switch, so this object keeps at most one loop
        // writing the cache.
        poller?.cancel()
        CubeAppLogger.report2("app_action") {
           put("enter_action", if (appForeground) "foreground" else "background")
            put("ui_mode", getUiMode())
        }
        if (appForeground) {
            fgTime = SystemClock.elapsedRealtime()
            // Periodically caches the foreground duration while the app stays in the foreground
            poller = GlobalScope.launch(Dispatchers.IO) {
                // The first write happens at once, then every 60 seconds until the loop is
                // cancelled.
                while (isActive) {
                    if (AppLifecycle.isForeground()) {
                        cacheFgDuration()
                    }
                    delay(FG_DURATION_POLL_INTERVAL)
                }
            }
        } else if (fgTime > 0) {
            // For example, entering at 10,000 ms and leaving at 70,000 ms reports 60,000 ms.
            val fgDuration = SystemClock.elapsedRealtime() - fgTime
            fgTime = 0
            reportForegroundDuration(fgDuration)
        }
    }

    private fun reportForegroundDuration(duration: Long) {
        CubeAppLogger.report2("app_stay") {
            put("duration", duration)
            put("exit_action", "foreground")
            put("ui_mode", getUiMode())
        }
        // The cache is reset so that checkFgDurationCache does not report this session again on
        // the next launch.
        kv.storeValue(FG_DURATION_CACHE_KEY, 0L)
    }

    private fun checkFgDurationCache() {
        val cacheDuration: Long = kv.getValue(FG_DURATION_CACHE_KEY, 0L)
        // 0 means no session was left unreported.
        if (cacheDuration > 0) {
            reportForegroundDuration(cacheDuration)
        }
    }

    internal fun cacheFgDuration() {
        val start = fgTime
        if (start <= 0) return
        val duration = SystemClock.elapsedRealtime() - start
        // For example, 90,000 ms is stored, while 0 or anything from 24 hours up leaves the
        // previous value unchanged.
        if (duration in 1 until FG_DURATION_LIMIT) {
            kv.storeValue(FG_DURATION_CACHE_KEY, duration)
        }
    }

    fun init() {
        CubeLogger.d(TAG, "init()")
        CubeAppLogger.registerInitSuccessCallback(appLogInitSuccessCallback)
        // The observer is added on the main dispatcher and is never removed here.
        CoroutineScope(Dispatchers.Main).launch {
            AppLifecycle.foregroundEvent.observeForever { onAppStateChange(it) }
        }
    }

    /**
     * Runs once logging is ready, so the launch event and any leftover cached time are sent only
     * after the logger can take them.
     */
    private val appLogInitSuccessCallback = object : AppLogInitSuccessCallback {
        override fun onSuccess() {
            CubeLogger.d(TAG, "app log init success")
            reportLaunchEvent()
            checkFgDurationCache()
        }
    }
}
