/*
 * Sends page analytics: an enter_page event when the observed lifecycle is created, and a
 * stay_page event with the time on screen each time it stops. The caller must add
 * lifecycleObserver to a lifecycle for anything to be reported.
 */
package com.bytedance.auto.lite30.llm.common.pagereport

import android.os.SystemClock
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.bytedance.auto.lite.infra.core.applog.CubeAppLogger

/**
 * 页面统计上报
 */
class PageReporter(private val pageName: String, private val enterFromPage: String = "Null") {

    private val logTag get() = "PageReporter_$pageName"

    val lifecycleObserver: LifecycleEventObserver = LifecycleEventObserver { _, event ->
        when(event) {
            Lifecycle.Event.ON_CREATE -> {
                reportEnterPage()
            }
            Lifecycle.Event.ON_START -> {
                pageEnterTime = SystemClock.elapsedRealtime()
            }
            Lifecycle.Event.ON_STOP -> {
                reportStayPage()
            }
            else -> {}
        }
    }

    /**
     * Set at every ON_START from elapsedRealtime, so a start at 5000 ms and a stop at 12000 ms
     * report a duration of 7000 ms.
     */
    private var pageEnterTime = 0L

    private fun reportEnterPage() {
        CubeAppLogger.report2("enter_page") {
            put("page_name", pageName)
            put("enter_from_page", enterFromPage)
        }
    }

    private fun reportStayPage() {
        CubeAppLogger.report2("stay_page") {
            put("page_name", pageName)
            put("duration", SystemClock.elapsedRealtime() - pageEnterTime)
        }
    }
}
