/*
 * Sends page analytics tied to a lifecycle once bind adds the observer: ON_CREATE reports
 * enter_page, ON_START stamps the elapsed-realtime start, and ON_STOP reports stay_page with the
 * milliseconds since that stamp, so each start-stop pair yields one stay event.
 */
package com.bytedance.auto.lite20.uishell.report

import android.os.Bundle
import android.os.SystemClock
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.bytedance.auto.lite.infra.core.applog.CubeAppLogger

class PageReportHelper(
    private val pageName: String = "NULL",
    private val enterArgs: Bundle? = null,
) {
    private var enterPageTime = 0L

    /**
     * Both values are read from enterArgs on every access, falling back to "NULL" and to an empty
     * string when the args or keys are missing.
     */
    private val enterFromPage get() = enterArgs?.getString("enter_from_page") ?: "NULL"
    private val sectionName get() = enterArgs?.getString("section_name") ?: ""

    private fun reportEnterPage() {
        CubeAppLogger.report2("enter_page") {
            put("page_name", pageName)
            put("enter_from_page", enterFromPage)
            // The empty fallback thus leaves section_name out of the event entirely.
            if (sectionName.isNotEmpty()) {
                put("section_name", sectionName)
            }
        }
    }

    private fun reportStayPage() {
        val duration = SystemClock.elapsedRealtime() - enterPageTime
        CubeAppLogger.report2("stay_page") {
            put("page_name", pageName)
            put("duration", duration)
        }
    }

    private val lifecycleObserver = LifecycleEventObserver { _, event ->
        when (event) {
            Lifecycle.Event.ON_CREATE -> {
                reportEnterPage()
            }
            Lifecycle.Event.ON_START -> {
                enterPageTime = SystemClock.elapsedRealtime()
            }
            Lifecycle.Event.ON_STOP -> {
                reportStayPage()
            }
            else -> Unit
        }
    }

    fun bind(lifecycle: Lifecycle) {
        lifecycle.addObserver(lifecycleObserver)
    }
}
