/*
 * Measures how long a tab stays resumed: after bind, ON_RESUME records the elapsed-realtime start
 * and ON_PAUSE sends stay_tab with the page name, the tab name and the milliseconds since then.
 * Each resume-pause pair yields one event; for example, a resume at 5000 and a pause at 7200
 * report 2200.
 */
package com.bytedance.auto.lite20.uishell.report

import android.os.SystemClock
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.bytedance.auto.lite.infra.core.applog.CubeAppLogger

class TabReportHelper(
    private val pageName: String = "NULL",
    private val tabName: String = "NULL"
) {
    private var enterTabTime = 0L

    private fun reportStayTab() {
        val duration = SystemClock.elapsedRealtime() - enterTabTime
        CubeAppLogger.report2("stay_tab") {
            put("page_name", pageName)
            put("tab_name", tabName)
            put("duration", duration)
        }
    }

    private val lifecycleObserver = LifecycleEventObserver { _, event ->
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                enterTabTime = SystemClock.elapsedRealtime()
            }
            Lifecycle.Event.ON_PAUSE -> {
                reportStayTab()
            }
            else -> Unit
        }
    }

    fun bind(lifecycle: Lifecycle) {
        lifecycle.addObserver(lifecycleObserver)
    }
}
